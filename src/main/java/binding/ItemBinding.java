/*
 * Declares the data-binding class for the header_drama_detail layout. It holds the title and
 * subtitle text views and keeps the bound ProfileViewModel. It inflates through ViewDataBinding
 * with the default binding component. setViewModel is abstract, so storing and applying the model
 * is left to a subclass.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.detail.ProfileViewModel;
import app.res.LayoutIds;

/**
 * Typed handles to the detail page's header (header_drama_detail): its title and subtitle, and the
 * ProfileViewModel bound to them.
 */
public abstract class ItemBinding extends ViewDataBinding {

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Protected so a subclass's setViewModel can store the model. getViewModel returns null until
   * that happens.
   */
  protected ProfileViewModel mViewModel;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns the binding created for it. attachToRoot
    // means the same as it does for LayoutInflater.
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, LayoutIds.header_drama_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ProfileViewModel viewModel);
}
