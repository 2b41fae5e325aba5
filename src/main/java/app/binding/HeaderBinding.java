/*
 * Holds a header layout's LinearLayout container and title TextView, set once by the constructor.
 * The static inflate overloads inflate the header layout through data binding and return its
 * binding; the shorter one passes a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

@SuppressWarnings("unchecked")
public abstract class HeaderBinding extends ViewDataBinding {

  public final LinearLayout container;

  public final TextView titleText;

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
  }

  public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Its result is discarded; the forwarded component is always null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // The explicit type argument types the returned binding, so callers need no cast.
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, LayoutIds.header, root, attachToRoot, component);
  }
}
