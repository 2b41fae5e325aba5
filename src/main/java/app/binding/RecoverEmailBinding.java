/*
 * Abstract binding base for the recovery email form. A subclass passes the located email field to
 * the constructor and implements setViewModel to take the RecoverEmailViewModel. inflate builds
 * the binding from fragment_recover_emial through the data binding library with the default
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import recovermodel.RecoverEmailViewModel;
import app.res.LayoutIds;

/**
 * Typed handles to the recovery email form: its email field and the RecoverEmailViewModel bound to it.
 */
public abstract class RecoverEmailBinding extends ViewDataBinding {

  public final EditText emailInput;

  /**
   * The field is protected so a subclass's setViewModel can store the model here; it is null
   * before any such call.
   */
  protected RecoverEmailViewModel mViewModel;

  protected RecoverEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText emailInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
  }

  public static RecoverEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RecoverEmailBinding>inflateInternal(inflater, LayoutIds.fragment_recover_emial, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public RecoverEmailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(RecoverEmailViewModel viewModel);
}
