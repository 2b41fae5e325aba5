package movie.mov.app.ui.sign.login;

import util.MessageHelper;

import android.app.Activity;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.S_2;
import androidx.activity.T_2;
import androidx.activity.q_2;
import androidx.lifecycle.X_2;
import androidx.navigation.fragment.a_2;

import app.binding.EditFormBinding;

import app.login.LoginViewModel;

import app.res.ViewIds;

import viewmodel.BaseBindingFragment;

import l7.D_2;

/**
 * Login form on EditFormBinding, driven by LoginViewModel. Click targets are wired each time the
 * view is created.
 */
public final class LoginEmailFragment extends BaseBindingFragment<EditFormBinding> {

    @Override
    protected void createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        EditFormBinding editFormBinding = EditFormBinding.inflate(layoutInflater, container, false);
        setBinding(editFormBinding);

        LoginViewModel loginViewModel = new X_2(this).a(z7.H_2.b(LoginViewModel.class));
        editFormBinding.setViewModel(loginViewModel);
        editFormBinding.setLifecycleOwner(getViewLifecycleOwner());

        q_2 activity = getActivity();
        if (activity != null) {
            S_2 dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // Back presses call triggerReset on the view model read at press time, so a null
                // one is skipped.
                T_2.b(dispatcher, getViewLifecycleOwner(), false, callback -> {
                    LoginViewModel current = editFormBinding.getViewModel();
                    if (current != null) current.triggerReset();
                    return l7.D_2.a;
                }, 2, null);
            }
        }

        editFormBinding.errorView.setOnClickListener(this::onPrimaryButtonClick);
        editFormBinding.subtitleView.setOnClickListener(this::onSecondaryButtonClick);
    }

    @Override
    protected void observeViewModel() {
        EditFormBinding binding = getBinding();
        if (binding != null) {
            LoginViewModel viewModel = binding.getViewModel();
            if (viewModel != null) {
                viewModel.getErrors().i(getViewLifecycleOwner(), toast -> MessageHelper.INSTANCE.showMessage(getActivity(), toast));

                viewModel.getResetEvent().i(getViewLifecycleOwner(), new ObserverFunctionAdapter(event -> {
                    a_2.a(this).F();
                    return D_2.a;
                }));
                // The loading value sets masking of the second input. True shows plain text and
                // false masks it. A null value would throw when unboxed.
                viewModel.getLoading().i(getViewLifecycleOwner(), new ObserverFunctionAdapter(visible -> {
                    EditFormBinding current = getBinding();
                    if (current != null && current.secondInput != null) {
                        current.secondInput.setInputType(((Boolean) visible) ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }

                    // Puts the cursor at the end after the input type changes, for example at 5
                    // for five characters. It is skipped when the field or its text is absent.
                    Integer cursorPos = null;
                    if (current != null && current.secondInput != null) {
                        CharSequence text = current.secondInput.getText();
                        if (text != null) {
                            int length = text.length();
                            cursorPos = length;
                        }
                    }
                    if (cursorPos != null && current != null && current.secondInput != null) current.secondInput.setSelection(cursorPos);
                    return D_2.a;
                }));
                viewModel.getLoginEvent().i(getViewLifecycleOwner(), new ObserverFunctionAdapter(event -> {
                    // A login event closes the host activity. It does nothing when the fragment is
                    // detached.
                    Activity activity = getActivity();
                    if (activity != null) activity.finish();
                    return D_2.a;
                }));
                // The payload is ignored, and any error event leads to the same destination.
                viewModel.getErrorEvent().i(getViewLifecycleOwner(), new ObserverFunctionAdapter(it -> {
                    a_2.a(this).A(ViewIds.errorActionId);
                    return D_2.a;
                }));
            }
        }
    }

    /**
     * The View parameter is unused. It is there so the method fits as a click listener reference.
     */
    private void onPrimaryButtonClick(View view) {
        a_2.a(this).A(ViewIds.primaryActionId);
    }

    private void onSecondaryButtonClick(View view) {
        a_2.a(this).A(ViewIds.secondaryActionId);
    }
}
