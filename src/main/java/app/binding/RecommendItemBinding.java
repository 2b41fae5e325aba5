/*
 * Abstract binding base for one hot-tab recommendation. A subclass passes the located text view to
 * the constructor, and inflate builds the binding from item_navi_home_hot_recommend_item through
 * the data binding library with the default component.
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
 * Typed handle to one recommendation of the hot tab: its text.
 */
public abstract class RecommendItemBinding extends ViewDataBinding {

  public final TextView text;

  protected RecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so later code cannot point text at another view.
    this.text = text;
  }

  public static RecommendItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RecommendItemBinding>inflateInternal(inflater, LayoutIds.item_navi_home_hot_recommend_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
