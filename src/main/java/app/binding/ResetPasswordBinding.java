/*
 * Abstract binding base for the reset-password form. A subclass passes the password and
 * confirmation fields to the constructor in that order and implements setViewModel to take the
 * ResetPasswordViewModel. inflate builds the binding from fragment_reset_password through the data
 * binding library with the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import reset.ResetPasswordViewModel;
import app.res.LayoutIds;

/**
 * Typed handles to the reset-password form: its two password fields and the ResetPasswordViewModel bound to them.
 */
public abstract class ResetPasswordBinding extends ViewDataBinding {

  public final EditText passwordInput;

  public final EditText confirmPasswordInput;

  protected ResetPasswordViewModel mViewModel;

  /**
   * Both fields are EditTexts, so swapping the two arguments still compiles but exchanges the
   * password and its confirmation.
   */
  protected ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText passwordInput, EditText confirmPasswordInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
  }

  public static ResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ResetPasswordBinding>inflateInternal(inflater, LayoutIds.fragment_reset_password, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public ResetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ResetPasswordViewModel viewModel);
}
