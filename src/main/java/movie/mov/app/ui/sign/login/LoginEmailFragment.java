/*
 * Runs the login form in two calls. createBinding inflates the form, attaches a fragment-scoped
 * LoginViewModel, sends back presses to it and wires two clickable views to fixed navigation
 * actions. observeViewModel then reacts to the view model's streams, and subscribes to nothing if
 * the stored binding or view model is null. The outcomes differ by stream: a login event closes
 * the whole activity, an error event moves to the error destination and a back event goes up one
 * step.
 */
package movie.mov.app.ui.sign.login;

import util.MessageHelper;

import android.app.Activity;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.EditFormBinding;

import app.login.LoginViewModel;

import app.res.ViewIds;

import viewmodel.BaseBindingFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class LoginEmailFragment extends BaseBindingFragment<EditFormBinding> {

    @Override
    protected void createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        EditFormBinding editFormBinding = EditFormBinding.inflate(layoutInflater, container, false);
        setBinding(editFormBinding);

        LoginViewModel loginViewModel = (LoginViewModel) new ViewModelProvider(this).get(Reflection.getOrCreateKotlinClass(LoginViewModel.class));
        editFormBinding.setViewModel(loginViewModel);
        // With the view lifecycle owner set, LiveData bound in the layout updates the views only
        // while the view exists.
        editFormBinding.setLifecycleOwner(getViewLifecycleOwner());

        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // Back presses call onBack on the view model read at press time, so a null
                // one is skipped.
                OnBackPressedDispatcherKt.addCallback(dispatcher, getViewLifecycleOwner(), true, callback -> {
                    LoginViewModel current = editFormBinding.getViewModel();
                    if (current != null) current.onBack();
                    return Unit.INSTANCE;
                });
            }
        }

        // These two views navigate directly on click without going through the view model: the
        // error view takes the primary action and the subtitle view takes the secondary one.
        editFormBinding.errorView.setOnClickListener(this::onPrimaryButtonClick);
        editFormBinding.subtitleView.setOnClickListener(this::onSecondaryButtonClick);
    }

    @Override
    protected void observeViewModel() {
        EditFormBinding binding = getBinding();
        if (binding != null) {
            LoginViewModel viewModel = binding.getViewModel();
            if (viewModel != null) {
                // Each error value is shown as a message against the current activity.
                viewModel.getErrors().observe(getViewLifecycleOwner(), toast -> MessageHelper.INSTANCE.showMessage(getActivity(), toast));

                viewModel.getBackEvent().observe(getViewLifecycleOwner(), new ObserverFunctionAdapter(event -> {
                    NavHostFragment.findNavController(this).navigateUp();
                    return Unit.INSTANCE;
                }));
                // The showPassword value sets masking of the second input. True shows plain text and
                // false masks it. A null value would throw when unboxed.
                viewModel.getShowPassword().observe(getViewLifecycleOwner(), new ObserverFunctionAdapter(visible -> {
                    EditFormBinding current = getBinding();
                    if (current != null && current.secondInput != null) {
                        current.secondInput.setInputType(((Boolean) visible) ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }

                    // Changing the input type can move the cursor, so it is placed at the end of
                    // the text afterwards: with 5 characters typed, setSelection(5).
                    Integer cursorPos = null;
                    if (current != null && current.secondInput != null) {
                        CharSequence text = current.secondInput.getText();
                        if (text != null) {
                            cursorPos = text.length();
                        }
                    }
                    if (cursorPos != null && current != null && current.secondInput != null) current.secondInput.setSelection(cursorPos);
                    return Unit.INSTANCE;
                }));
                viewModel.getLoginEvent().observe(getViewLifecycleOwner(), new ObserverFunctionAdapter(event -> {
                    Activity activity = getActivity();
                    // A login closes the whole hosting activity instead of navigating within the
                    // graph. If the fragment is detached, getActivity returns null and nothing
                    // happens.
                    if (activity != null) activity.finish();
                    return Unit.INSTANCE;
                }));
                viewModel.getErrorEvent().observe(getViewLifecycleOwner(), new ObserverFunctionAdapter(it -> {
                    // The error event's value is ignored, and any emission navigates by the error
                    // action id.
                    NavHostFragment.findNavController(this).navigate(ViewIds.errorActionId);
                    return Unit.INSTANCE;
                }));
            }
        }
    }

    /**
     * The clicked view is ignored, and navigation always uses the primary action id.
     */
    private void onPrimaryButtonClick(View view) {
        NavHostFragment.findNavController(this).navigate(ViewIds.primaryActionId);
    }

    /**
     * As with the primary click, only the secondary action id decides the destination.
     */
    private void onSecondaryButtonClick(View view) {
        NavHostFragment.findNavController(this).navigate(ViewIds.secondaryActionId);
    }
}
