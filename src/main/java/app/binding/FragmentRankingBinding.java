package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import app.res.LayoutIds;

/**
 * Typed handle to a home tab's list, and the tab's view model (the anime and the drama tab each set their own).
 */
public abstract class FragmentRankingBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  protected FragmentRankingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  protected ViewModel mViewModel;

  /** The view model set last, as the type the tab reads it as; null before one is set. */
  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T getViewModel() {
    return (T) mViewModel;
  }

  public abstract void setViewModel(ViewModel viewModel);

  public static FragmentRankingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentRankingBinding>inflateInternal(inflater, LayoutIds.fragment_navi_home_anime, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
