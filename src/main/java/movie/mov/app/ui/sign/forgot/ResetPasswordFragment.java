/*
 * Runs the reset-password screen in two calls. createBinding inflates the layout, attaches a
 * fragment-scoped view model, seeds it from the arguments and routes back presses to it.
 * observeViewModel then reads the binding and view model that createBinding stored, and subscribes
 * to nothing if either is null. Every observer and the back callback are tied to the view
 * lifecycle owner, so they stop when the fragment's view is destroyed.
 */
package movie.mov.app.ui.sign.forgot;

import reset.ResetPasswordViewModel;

import util.MessageHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.ResetPasswordBinding;

import app.res.ViewIds;

import viewmodel.BaseBindingFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * Binds the reset-password form to ResetPasswordViewModel, with the email and code from its
 * arguments. Errors, navigation and each password field's masking are driven from the view model's
 * observables.
 */
public final class ResetPasswordFragment extends BaseBindingFragment<ResetPasswordBinding> {

    @Override
    protected void createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        ResetPasswordBinding binding = ResetPasswordBinding.inflate(layoutInflater, container, false);
        setBinding(binding);

        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
        // returned again while the fragment lives, including across configuration changes.
        ResetPasswordViewModel viewModel = (ResetPasswordViewModel) new ViewModelProvider(this).get(Reflection.getOrCreateKotlinClass(ResetPasswordViewModel.class));
        binding.setViewModel(viewModel);
        // The email and the code come from the code step.
        Bundle args = getArguments();
        // Without arguments, setEmail and setCode are not called at all. With arguments, a missing
        // key yields an empty string instead of null.
        if (args != null) {
            viewModel.setEmail(args.getString("EXTRA_EMAIL", ""));
            viewModel.setCode(args.getString("EXTRA_CODE", ""));
        }
        // Giving the binding the view lifecycle owner lets LiveData bound in the layout update the
        // views only while the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            // The callback starts enabled, so it takes over back presses from the default handling
            // until the view lifecycle ends. It re-reads the view model from the binding at press
            // time and skips a null one.
            if (dispatcher != null) OnBackPressedDispatcherKt.addCallback(dispatcher, getViewLifecycleOwner(), true, callback -> {
                ResetPasswordViewModel current = binding.getViewModel();
                if (current != null) current.onBackPressed();
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    protected void observeViewModel() {
        ResetPasswordBinding binding = getBinding();
        if (binding != null) {
            ResetPasswordViewModel viewModel = binding.getViewModel();
            if (viewModel != null) {
                viewModel.getErrors().observe(getViewLifecycleOwner(), toast -> MessageHelper.INSTANCE.showMessage(getActivity(), toast));
                viewModel.getNavigationEvent().observe(getViewLifecycleOwner(), new ObserverFunctionAdapter(event -> {
                    // navigateUp moves one step back in the navigation graph instead of closing
                    // the activity.
                    NavHostFragment.findNavController(this).navigateUp();
                    return Unit.INSTANCE;
                }));
                // A reset the server took returns to the login form, where the new password works.
                viewModel.getDoneEvent().observe(getViewLifecycleOwner(), new ObserverFunctionAdapter(event -> {
                    // With inclusive false, every destination above the login email destination is
                    // popped and that destination stays on top. If it is not on the back stack,
                    // nothing is popped.
                    NavHostFragment.findNavController(this).popBackStack(ViewIds.loginEmailFragment, false);
                    return Unit.INSTANCE;
                }));
                // The value is cast to Boolean and unboxed. Changing the input type can move the
                // cursor, so it is then put at the end of the text: with 8 characters typed,
                // setSelection(8).
                viewModel.getPasswordVisibility().observe(getViewLifecycleOwner(), new ObserverFunctionAdapter(visible -> {
                    ResetPasswordBinding current = getBinding();
                    if (current != null && current.passwordInput != null) {
                        // True gives visible-password text and false gives masked password text,
                        // both within the text class.
                        current.passwordInput.setInputType(((Boolean) visible) ? android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | android.text.InputType.TYPE_CLASS_TEXT : android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    Integer cursorPos = null;
                    if (current != null && current.passwordInput != null) {
                        CharSequence text = current.passwordInput.getText();
                        if (text != null) {
                            cursorPos = text.length();
                        }
                    }
                    if (cursorPos != null && current != null && current.passwordInput != null) current.passwordInput.setSelection(cursorPos);
                    return Unit.INSTANCE;
                }));
                // The confirmation field gets the same handling from its own observable, so each
                // field is masked or shown independently of the other.
                viewModel.getConfirmPasswordVisibility().observe(getViewLifecycleOwner(), new ObserverFunctionAdapter(visible -> {
                    ResetPasswordBinding current = getBinding();
                    if (current != null && current.confirmPasswordInput != null) {
                        current.confirmPasswordInput.setInputType(((Boolean) visible) ? android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | android.text.InputType.TYPE_CLASS_TEXT : android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    Integer cursorPos = null;
                    if (current != null && current.confirmPasswordInput != null) {
                        CharSequence text = current.confirmPasswordInput.getText();
                        if (text != null) {
                            cursorPos = text.length();
                        }
                    }
                    if (cursorPos != null && current != null && current.confirmPasswordInput != null)
                        current.confirmPasswordInput.setSelection(cursorPos);
                    return Unit.INSTANCE;
                }));
            }
        }
    }

}
