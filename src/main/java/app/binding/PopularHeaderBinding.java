package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The popular header's binding (item_navi_home_series_popular) under the name its holder uses; it
 * is ContainerBinding.
 */
public abstract class PopularHeaderBinding extends ContainerBinding {

  protected PopularHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount, container);
  }

  public static PopularHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (PopularHeaderBinding) ContainerBinding.inflate(inflater, root, attachToRoot);
  }
}
