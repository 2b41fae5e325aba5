/*
 * Exposes the single LinearLayout of a container layout as a final field set by the constructor.
 * The inflate overloads inflate that layout through data binding; the shorter one forwards with a
 * null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

@SuppressWarnings("unchecked")
public abstract class ContainerBinding extends ViewDataBinding {

  public final LinearLayout container;

  protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The default component is looked up but not used; null is passed below.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ContainerBinding>inflateInternal(inflater, LayoutIds.container, root, attachToRoot, component);
  }
}
