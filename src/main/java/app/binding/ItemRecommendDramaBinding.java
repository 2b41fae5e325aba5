/*
 * Abstract binding base for one recommended drama. A subclass passes the located title view up
 * through the constructor, and inflate builds the binding from
 * item_navi_home_series_recommend_item through the data binding library with the default
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.res.LayoutIds;

/**
 * Typed handle to one recommended drama of the drama tab: its title.
 */
public abstract class ItemRecommendDramaBinding extends ViewDataBinding {

  public final TextView title;

  protected ItemRecommendDramaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * attachToRoot chooses whether the inflated root is added to root right away.
   */
  public static ItemRecommendDramaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecommendDramaBinding>inflateInternal(inflater, LayoutIds.item_navi_home_series_recommend_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
