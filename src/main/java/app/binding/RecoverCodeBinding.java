/*
 * Abstract binding base for the recovery code form. A subclass passes the located code field to
 * the constructor and implements setViewModel to take the RecoverCodeViewModel. inflate builds the
 * binding from fragment_recover_verification_code through the data binding library with the
 * default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import recovermodel.RecoverCodeViewModel;
import app.res.LayoutIds;

/**
 * Typed handles to the recovery code form: its code field and the RecoverCodeViewModel bound to it.
 */
public abstract class RecoverCodeBinding extends ViewDataBinding {

  public final EditText codeInput;

  /**
   * The field is protected so a subclass's setViewModel can store into it; it is null until that
   * happens.
   */
  protected RecoverCodeViewModel mViewModel;

  protected RecoverCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText codeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = codeInput;
  }

  public static RecoverCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RecoverCodeBinding>inflateInternal(inflater, LayoutIds.fragment_recover_verification_code, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public RecoverCodeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(RecoverCodeViewModel viewModel);
}
