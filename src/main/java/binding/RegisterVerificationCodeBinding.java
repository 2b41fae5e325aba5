/*
 * Declares the data-binding class for the fragment_register_verification_code layout. It exposes
 * the code input field and holds the ConfirmViewModel. inflate goes through ViewDataBinding with
 * the default component, and setViewModel is left to a subclass.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.account.ConfirmViewModel;
import app.res.LayoutIds;

/**
 * Typed handles to the registration code form: its code field and the ConfirmViewModel bound to it.
 */
public abstract class RegisterVerificationCodeBinding extends ViewDataBinding {

  public final EditText codeInput;

  protected ConfirmViewModel mViewModel;

  protected RegisterVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText codeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    // The base class keeps the root and the local field count; this class keeps only the code
    // field.
    this.codeInput = codeInput;
  }

  public static RegisterVerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RegisterVerificationCodeBinding>inflateInternal(inflater, LayoutIds.fragment_register_verification_code, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public ConfirmViewModel getViewModel() {
    // Returns null until a subclass's setViewModel has stored a model.
    return mViewModel;
  }

  public abstract void setViewModel(ConfirmViewModel viewModel);
}
