/*
 * Abstract binding base for the hot-tab recommendation row. A subclass passes the located list
 * view up through the constructor, and inflate builds the binding from
 * item_navi_home_hot_recommend through the data binding library with the default component.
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
 * Typed handle to the recommendation row of the hot tab: the list its items are added to.
 */
public abstract class RecommendBinding extends ViewDataBinding {

  public final LinearLayout list;

  protected RecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout list) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so this stays the list for the binding's lifetime.
    this.list = list;
  }

  public static RecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RecommendBinding>inflateInternal(inflater, LayoutIds.item_navi_home_hot_recommend, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
