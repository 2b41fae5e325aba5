/*
 * Declares the data-binding class for the fragment_register_emial layout. It exposes the title
 * text and the email, password and confirm-password inputs as final fields, and holds the
 * RegisterViewModel. inflate goes through ViewDataBinding with the default component. setViewModel
 * is left to a subclass.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.account.RegisterViewModel;
import app.res.LayoutIds;

/**
 * Typed handles to the register form: its title, email and two password fields, and the RegisterViewModel bound to them.
 */
public abstract class RegisterEmailBinding extends ViewDataBinding {

  public final TextView titleText;

  public final EditText emailInput;

  public final EditText passwordInput;

  public final EditText confirmPasswordInput;

  /**
   * Protected so a subclass's setViewModel can store the model. getViewModel returns null until
   * then.
   */
  protected RegisterViewModel mViewModel;

  protected RegisterEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, EditText emailInput, EditText passwordInput, EditText confirmPasswordInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    // The constructor only stores the view handles it is given. The base class keeps the root and
    // the local field count.
    this.confirmPasswordInput = confirmPasswordInput;
  }

  public static RegisterEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The layout id is read through LayoutIds under its name as it stands.
    return ViewDataBinding.<RegisterEmailBinding>inflateInternal(inflater, LayoutIds.fragment_register_emial, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(RegisterViewModel viewModel);
}
