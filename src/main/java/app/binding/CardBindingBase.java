/*
 * Holds the views of the coming-soon card layout as final fields. The constructor, which the
 * data-binding implementation calls, sets them once, and inflate loads that layout. The two
 * padding views are kept as plain Views next to the card's content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.res.LayoutIds;

/**
 * Typed handles to a coming-soon card: its container, card, poster, subscribe button, date and title, and the edge paddings.
 */
public abstract class CardBindingBase extends ViewDataBinding {

  public final ConstraintLayout itemContainer;

  public final CardView card;

  public final ImageView ivPoster;

  public final View btnSubscribe;

  public final TextView tvDate;

  public final TextView tvTitle;

  public final View vEndPadding;

  public final View vStartPadding;

  /**
   * Arguments must follow the declared order. Each view lands in the field of the same name and
   * never changes.
   */
  protected CardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout itemContainer, CardView card, ImageView ivPoster, View btnSubscribe, TextView tvDate, TextView tvTitle, View vEndPadding, View vStartPadding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.card = card;
    this.ivPoster = ivPoster;
    this.btnSubscribe = btnSubscribe;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.vEndPadding = vEndPadding;
    this.vStartPadding = vStartPadding;
  }

  /**
   * Inflates item_navi_series_coming_soon with the default binding component. attachToRoot false
   * leaves adding the root to the caller, as RecyclerView needs.
   */
  public static CardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CardBindingBase>inflateInternal(inflater, LayoutIds.item_navi_series_coming_soon, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
