/*
 * Holds typed references to a card layout's card, poster image, info layout and title text, each
 * final and set once by the constructor. The static inflate overloads inflate the layout through
 * data binding and return the binding built for it. The three-argument form forwards to the
 * four-argument form with a null component.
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

@SuppressWarnings("unchecked")
public abstract class CardItemBinding extends ViewDataBinding {

  public final CardView card;

  public final ImageView poster;

  public final LinearLayout infoLayout;

  public final TextView titleText;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView poster, LinearLayout infoLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.poster = poster;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
  }

  public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Its result is discarded; the call below always passes a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // inflateInternal inflates the layout with this id under root and returns the binding data
    // binding creates for it, typed as CardItemBinding.
    return ViewDataBinding.<CardItemBinding>inflateInternal(inflater, LayoutIds.item_navi_home_series_drama, root, attachToRoot, component);
  }
}
