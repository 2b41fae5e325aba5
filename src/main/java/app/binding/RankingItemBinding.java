/*
 * Abstract binding base for the ranked coming-soon item built from item_navi_anime_coming_soon. A
 * subclass locates the seven views and passes them to the constructor, which keeps each in a
 * public final field. inflate creates the binding through the data binding library with the
 * default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.res.LayoutIds;

/**
 * Typed handles to a ranked coming-soon item: its root, poster, title, date, like button and edge paddings.
 */
public abstract class RankingItemBinding extends ViewDataBinding {

  public final ConstraintLayout rankingItemInnerRoot;

  public final ImageView rankingItemInnerImage;

  public final TextView rankingItemInnerText;

  public final TextView rankingItemInnerDate;

  public final View rankingItemInnerLikeButton;

  public final View vStartPadding;

  public final View vEndPadding;

  /**
   * Arguments are matched by position. The title and date TextViews share a type, as do the like
   * button and both padding Views, so a swapped order compiles and stores the wrong view.
   */
  protected RankingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rankingItemInnerRoot, ImageView rankingItemInnerImage, TextView rankingItemInnerText, TextView rankingItemInnerDate, View rankingItemInnerLikeButton, View vStartPadding, View vEndPadding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingItemInnerRoot = rankingItemInnerRoot;
    this.rankingItemInnerImage = rankingItemInnerImage;
    this.rankingItemInnerText = rankingItemInnerText;
    this.rankingItemInnerDate = rankingItemInnerDate;
    this.rankingItemInnerLikeButton = rankingItemInnerLikeButton;
    this.vStartPadding = vStartPadding;
    this.vEndPadding = vEndPadding;
  }

  /**
   * attachToRoot chooses whether the inflated item is added to root at once.
   */
  public static RankingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RankingItemBinding>inflateInternal(inflater, LayoutIds.item_navi_anime_coming_soon, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
