/*
 * First registration screen, where email and password are entered. createBinding inflates the
 * layout, attaches a fragment-scoped RegisterViewModel and takes over the back button.
 * observeViewModel then listens to the view model's LiveData for errors, cancel, submit and
 * password visibility. Cancel goes up the navigation stack, and submit opens the verification-code
 * screen with email and password as arguments. The visibility flags switch the two password fields
 * between masked and plain text.
 */
package movie.mov.app.ui.sign.register;

import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.ComponentActivity;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.account.RegisterViewModel;
import binding.RegisterEmailBinding;

import app.res.ViewIds;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import util.MessageHelper;
import util.ScreenUtils;

import viewmodel.BaseBindingFragment;

public final class RegisterEmailFragment extends BaseBindingFragment<RegisterEmailBinding> {
    /**
     * Back-press handler that replaces the default back navigation: it only asks the view model to
     * cancel, and does nothing when no view model is bound.
     */
    private static final Unit handleBackPress(RegisterEmailBinding registerEmailBinding, OnBackPressedCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
        RegisterViewModel viewModel = registerEmailBinding.getViewModel();
        if (viewModel != null) {
            viewModel.cancel();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes each error value as is to MessageHelper with the host activity, which is null once
     * the fragment is detached.
     */
    private static final void showMessage(RegisterEmailFragment registerEmailFragment, Object message) {
        MessageHelper.INSTANCE.show(registerEmailFragment.getActivity(), message);
    }

    /**
     * Handler for the cancel event; it pops this screen off the navigation stack.
     */
    private static final Unit navigateUp(RegisterEmailFragment registerEmailFragment, Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        NavHostFragment.findNavController(registerEmailFragment).navigateUp();
        return Unit.INSTANCE;
    }

    /**
     * Moves on to the code screen with the form's email and password, which the sign-up sends
     * together with the code.
     */
    private static final Unit navigateToNext(RegisterEmailFragment registerEmailFragment, Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        // Reads the current LiveData values, so the arguments carry whatever the fields hold at
        // submit time, possibly null.
        RegisterViewModel viewModel = registerEmailFragment.getBinding().getViewModel();
        NavHostFragment.findNavController(registerEmailFragment).navigate(ViewIds.toVerificationCode, BundleKt.bundleOf(
                TuplesKt.to("EXTRA_EMAIL", viewModel.getEmail().getValue()),
                TuplesKt.to("EXTRA_PASSWORD", viewModel.getNewPassword().getValue())));
        return Unit.INSTANCE;
    }

    /**
     * Shows the password as plain text when visible is true and masks it when false. Every binding
     * access is null-checked, so the call does nothing once the binding is gone.
     */
    private static final Unit setPasswordVisible(RegisterEmailFragment registerEmailFragment, Boolean visible) {
        RegisterEmailBinding binding = registerEmailFragment.getBinding();
        if (binding != null && binding.passwordInput != null) {
            binding.passwordInput.setInputType(visible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        binding = registerEmailFragment.getBinding();
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        // For example, with eight characters typed, the selection is set to 8.
        CharSequence text = binding != null && binding.passwordInput != null ? binding.passwordInput.getText() : null;
        if (text != null) {
            int length = text.length();
            binding = registerEmailFragment.getBinding();
            if (binding != null && binding.passwordInput != null) {
                binding.passwordInput.setSelection(length);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as setPasswordVisible, but for the confirmation field, driven by its own flag.
     */
    private static final Unit setConfirmPasswordVisible(RegisterEmailFragment registerEmailFragment, Boolean visible) {
        RegisterEmailBinding binding = registerEmailFragment.getBinding();
        if (binding != null && binding.confirmPasswordInput != null) {
            binding.confirmPasswordInput.setInputType(visible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        binding = registerEmailFragment.getBinding();
        CharSequence text = binding != null && binding.confirmPasswordInput != null ? binding.confirmPasswordInput.getText() : null;
        if (text != null) {
            int length = text.length();
            binding = registerEmailFragment.getBinding();
            if (binding != null && binding.confirmPasswordInput != null) {
                binding.confirmPasswordInput.setSelection(length);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Log.d("abc", "111");
        final RegisterEmailBinding registerEmailBinding = RegisterEmailBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(registerEmailBinding, "inflate(...)");
        setBinding(registerEmailBinding);
        // Title size is in raw pixels, one twentieth of screen width. For example, 1080 wide gives
        // 54.
        registerEmailBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.INSTANCE.getWidth() / 20);
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes while the fragment lives.
        registerEmailBinding.setViewModel((RegisterViewModel) new ViewModelProvider(this).get(Reflection.getOrCreateKotlinClass(RegisterViewModel.class)));
        // Lets data binding in the layout follow LiveData for the life of the view.
        registerEmailBinding.setLifecycleOwner(getViewLifecycleOwner());
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // The callback is enabled from the start and tied to the view lifecycle: it
                // receives back presses while the view is at least started and is removed when the
                // view is destroyed. The lambda uses the binding captured here.
                OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, getViewLifecycleOwner(), true, callback -> handleBackPress(registerEmailBinding, callback));
            }
        }
    }

    @Override
    protected void observeViewModel() {
        // Nothing is observed if the binding or its view model is missing, so createBinding must
        // have run first.
        RegisterEmailBinding registerEmailBinding = getBinding();
        if (registerEmailBinding != null) {
            RegisterViewModel viewModel = registerEmailBinding.getViewModel();
            if (viewModel != null) {
                // All observers use the view lifecycle owner, so they stop receiving values when
                // the view is destroyed.
                viewModel.getErrors().observe(getViewLifecycleOwner(), message -> showMessage(this, message));
                // Event streams go through RegisterEmailObserver, which turns each emitted value
                // into a call of the matching handler; the visibility flags arrive as Boolean
                // values.
                viewModel.getCancelEvent().observe(getViewLifecycleOwner(), new RegisterEmailObserver(it -> navigateUp(this, (Unit) it)));
                viewModel.getSubmitEvent().observe(getViewLifecycleOwner(), new RegisterEmailObserver(it -> navigateToNext(this, (Unit) it)));
                viewModel.getPasswordVisible().observe(getViewLifecycleOwner(), new RegisterEmailObserver(it -> setPasswordVisible(this, (Boolean) it)));
                viewModel.getConfirmPasswordVisible().observe(getViewLifecycleOwner(), new RegisterEmailObserver(it -> setConfirmPasswordVisible(this, (Boolean) it)));
            }
        }
    }
}
