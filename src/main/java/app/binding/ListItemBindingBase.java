/*
 * Abstract binding base for the detail page's footer. A subclass passes the list, description and
 * title views to the constructor in that order and implements setViewModel to take the bound
 * ProfileViewModel. inflate builds the binding from footer_drama_detail through the data binding
 * library with the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.detail.ProfileViewModel;
import app.res.LayoutIds;

/**
 * Typed handles to the detail page's footer (footer_drama_detail): its title, description and list,
 * and the ProfileViewModel bound to it.
 */
public abstract class ListItemBindingBase extends ViewDataBinding {

  public final RecyclerView listRecycler;

  public final TextView descriptionText;

  public final TextView titleText;

  protected ProfileViewModel mViewModel;

  /**
   * Both TextViews share a type, so swapping descriptionText and titleText at a call site still
   * compiles.
   */
  protected ListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listRecycler,
      TextView descriptionText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRecycler = listRecycler;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  public static ListItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ListItemBindingBase>inflateInternal(inflater, LayoutIds.footer_drama_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns whatever a subclass last stored in mViewModel, or null before one is stored.
   */
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ProfileViewModel viewModel);
}
