/*
 * Holds a poster card layout's container, card, poster image, title and two divider views as final
 * fields, set once by the protected constructor. The inflate overloads inflate the posterCard
 * layout through data binding; the shorter one passes a null component.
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

@SuppressWarnings("unchecked")
public abstract class PosterCardBinding extends ViewDataBinding {

  public final ConstraintLayout container;

  public final CardView card;

  public final ImageView poster;

  public final TextView title;

  public final View topDivider;

  public final View bottomDivider;

  /**
   * Arguments are stored as passed; the dividers are typed as plain View, so any view type can
   * fill them.
   */
  protected PosterCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, CardView card, ImageView poster, TextView title, View topDivider,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.card = card;
    this.poster = poster;
    this.title = title;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  public static PosterCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Its return value is discarded.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static PosterCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // Returns the binding that data binding builds for the inflated layout, typed as
    // PosterCardBinding.
    return ViewDataBinding.<PosterCardBinding>inflateInternal(inflater, LayoutIds.posterCard, root, attachToRoot, component);
  }
}
