/*
 * Base of the hot tab's fragment binding. It exposes the list view, keeps the tab's
 * SearchViewModel for the concrete binding to set, and inflates fragment_navi_home_hot with the
 * default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.drama.ui2.SearchViewModel;
import app.res.LayoutIds;

/**
 * Typed handle to the hot tab's list (fragment_navi_home_hot), and the tab's view model.
 */
public abstract class FragmentHotBinding extends ViewDataBinding {

  public final RecyclerView recycler;

  /**
   * Written by setViewModel in the concrete binding; getViewModel reads it back.
   */
  protected SearchViewModel mViewModel;

  protected FragmentHotBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  /** Null before one is set. */
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Subclasses decide whether setting it schedules a rebind.
   */
  public abstract void setViewModel(SearchViewModel viewModel);

  public static FragmentHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHotBinding>inflateInternal(inflater, LayoutIds.fragment_navi_home_hot, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
