/*
 * Holds a profile card layout's root, card, poster, badge, title, subtitle and two dividers as
 * final fields, plus two extra names for the dividers. The protected constructor stores what a
 * subclass passes, and the inflate overloads inflate the profileCard layout through data binding
 * and return its binding.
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
public abstract class ProfileCardBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final CardView card;

  public final ImageView poster;

  public final View badge;

  public final TextView title;

  public final TextView subtitle;

  public final View topDivider;

  public final View bottomDivider;

  /** The dividers under the names the holders use: start is the top one, end the bottom one. */
  public final View vStartPadding;

  public final View vEndPadding;

  /**
   * Takes eight views; the two padding fields get no parameters of their own.
   */
  protected ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CardView card, ImageView poster, View badge, TextView title,
      TextView subtitle, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.card = card;
    this.poster = poster;
    this.badge = badge;
    this.title = title;
    this.subtitle = subtitle;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    // These are the same references, not new views, so a change made through vStartPadding shows
    // on topDivider.
    this.vStartPadding = topDivider;
    this.vEndPadding = bottomDivider;
  }

  public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The default component fetched here is not passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // inflateInternal attaches the view to root only when attachToRoot is true.
    return ViewDataBinding.<ProfileCardBinding>inflateInternal(inflater, LayoutIds.profileCard, root, attachToRoot, component);
  }
}
