/*
 * Abstract binding base for the drama-tab recommendation row. A subclass locates the container and
 * passes it up through the constructor, and inflate creates the binding from
 * item_navi_home_series_recommend through the data binding library with the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.res.LayoutIds;

/**
 * Typed handle to the recommendation row of the drama tab: the container its dramas are added to.
 */
public abstract class ItemRecommendBinding extends ViewDataBinding {

  public final LinearLayout dramaContainer;

  protected ItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dramaContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so the container a subclass passes here stays the one callers see for
    // the binding's lifetime.
    this.dramaContainer = dramaContainer;
  }

  public static ItemRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecommendBinding>inflateInternal(inflater, LayoutIds.item_navi_home_series_recommend, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
