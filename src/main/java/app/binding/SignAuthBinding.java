/*
 * Abstract binding base for the sign-in start screen. A subclass passes the back and next buttons
 * to the constructor in that order, and inflate builds the binding from fragment_sign_auth through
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
 * Typed handles to the sign-in start screen: its back and next buttons.
 */
public abstract class SignAuthBinding extends ViewDataBinding {

  public final TextView backButton;

  public final TextView nextButton;

  /**
   * Both are TextViews, so the compiler does not check their order.
   */
  protected SignAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backButton, TextView nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
  }

  public static SignAuthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SignAuthBinding>inflateInternal(inflater, LayoutIds.fragment_sign_auth, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
