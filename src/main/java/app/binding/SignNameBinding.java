/*
 * Abstract binding base for the sign-in name screen that exposes no views, only the root it gets
 * from ViewDataBinding; inflate builds it from fragment_sign_name through the data binding library
 * with the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.res.LayoutIds;

/**
 * Binding of the sign-in name screen.
 */
public abstract class SignNameBinding extends ViewDataBinding {

  protected SignNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static SignNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SignNameBinding>inflateInternal(inflater, LayoutIds.fragment_sign_name, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
