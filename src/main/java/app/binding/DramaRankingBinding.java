/*
 * Keeps the four views of the hot tab's drama card layout in final fields, assigned once by the
 * constructor, and inflates that layout on request.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.res.LayoutIds;

/**
 * Typed handles to a drama card of the hot tab: the card, its poster, its tag row and its title.
 */
public abstract class DramaRankingBinding extends ViewDataBinding {

  public final CardView card;

  public final ImageView poster;

  public final LinearLayout tags;

  public final TextView title;

  protected DramaRankingBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, ImageView poster, LinearLayout tags, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.poster = poster;
    this.tags = tags;
    this.title = title;
  }

  /**
   * Inflates item_navi_home_hot_drama with the default binding component. The cast to
   * DramaRankingBinding holds only while that layout's binding extends this class.
   */
  public static DramaRankingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DramaRankingBinding>inflateInternal(inflater, LayoutIds.item_navi_home_hot_drama, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
