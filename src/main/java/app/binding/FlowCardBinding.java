/*
 * View binding for a card layout: it finds a poster image, a FlowLayout and a title under a
 * CardView root and keeps them in final fields. inflate always inflates detached, adds the view
 * itself when asked, then defers to bind, which throws if any required child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import movie.mov.app.ui.navi.home.series.header.popular.FlowLayout;
import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FlowCardBinding {

  private final CardView root;

  public final ImageView poster;

  public final FlowLayout flowLayout;

  public final TextView title;

  private FlowCardBinding(CardView root, ImageView poster, FlowLayout flowLayout, TextView title) {
    this.root = root;
    this.poster = poster;
    this.flowLayout = flowLayout;
    this.title = title;
  }

  public CardView getRoot() {
    return root;
  }

  public static FlowCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same tree; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(LayoutIds.flowCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlowCardBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = ViewIds.coverImage;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new FlowCardBinding((CardView) rootView, poster, flowLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
