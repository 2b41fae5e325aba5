package movie.mov.app.ui.sign.register;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.ComponentActivity;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.LiveData;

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
import viewmodel.LiveEvent;

/**
 * Email registration screen. Back presses and the view model's cancel and submit events are wired
 * to handlers, and password fields follow the view model's visibility flags.
 */
public final class RegisterEmailFragment extends BaseBindingFragment<RegisterEmailBinding> {
    /**
     * Back presses go to the view model's cancel instead of the default handling. If the binding
     * has no view model, the press is consumed with no effect.
     */
    private static final Unit handleBackPress(RegisterEmailBinding registerEmailBinding, OnBackPressedCallback addCallback) {
        Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
        RegisterViewModel viewModel = registerEmailBinding.getViewModel();
        if (viewModel != null) {
            viewModel.cancel();
        }
        return Unit.INSTANCE;
    }

    private static final void showMessage(RegisterEmailFragment registerEmailFragment, Object obj) {
        MessageHelper.INSTANCE.show(registerEmailFragment.getActivity(), obj);
    }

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
        RegisterViewModel viewModel = registerEmailFragment.getBinding().getViewModel();
        NavHostFragment.findNavController(registerEmailFragment).navigate(ViewIds.toVerificationCode, BundleKt.bundleOf(
                TuplesKt.to("EXTRA_EMAIL", viewModel.getEmail().getValue()),
                TuplesKt.to("EXTRA_PASSWORD", viewModel.getNewPassword().getValue())));
        return Unit.INSTANCE;
    }

    /**
     * Toggles the password field between visible and hidden text, then puts the cursor after the
     * last character. This keeps the caret at the end across the input-type change. The binding is
     * re-read before each step, and a null binding or field skips only that step.
     */
    private static final Unit setPasswordVisible(RegisterEmailFragment registerEmailFragment, Boolean bool) {
        RegisterEmailBinding registerEmailBinding2 = (RegisterEmailBinding) registerEmailFragment.getBinding();
        if (registerEmailBinding2 != null && registerEmailBinding2.passwordInput != null) {
            // 145: visible password text, 129: hidden password text
            registerEmailBinding2.passwordInput.setInputType(bool.booleanValue() ? 145 : 129);
        }
        RegisterEmailBinding registerEmailBinding3 = (RegisterEmailBinding) registerEmailFragment.getBinding();
        CharSequence text = registerEmailBinding3 != null && registerEmailBinding3.passwordInput != null ? registerEmailBinding3.passwordInput.getText() : null;
        if (text != null) {
            int length = text.length();
            RegisterEmailBinding registerEmailBinding4 = (RegisterEmailBinding) registerEmailFragment.getBinding();
            if (registerEmailBinding4 != null && registerEmailBinding4.passwordInput != null) {
                registerEmailBinding4.passwordInput.setSelection(length);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as setPasswordVisible, applied to the confirm-password field.
     */
    private static final Unit setConfirmPasswordVisible(RegisterEmailFragment registerEmailFragment, Boolean bool) {
        RegisterEmailBinding registerEmailBinding2 = (RegisterEmailBinding) registerEmailFragment.getBinding();
        if (registerEmailBinding2 != null && registerEmailBinding2.confirmPasswordInput != null) {
            // 145: visible password text, 129: hidden password text
            registerEmailBinding2.confirmPasswordInput.setInputType(bool.booleanValue() ? 145 : 129);
        }
        RegisterEmailBinding registerEmailBinding3 = (RegisterEmailBinding) registerEmailFragment.getBinding();
        CharSequence text = registerEmailBinding3 != null && registerEmailBinding3.confirmPasswordInput != null ? registerEmailBinding3.confirmPasswordInput.getText() : null;
        if (text != null) {
            int length = text.length();
            RegisterEmailBinding registerEmailBinding4 = (RegisterEmailBinding) registerEmailFragment.getBinding();
            if (registerEmailBinding4 != null && registerEmailBinding4.confirmPasswordInput != null) {
                registerEmailBinding4.confirmPasswordInput.setSelection(length);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Log.d("abc", "111");
        RegisterEmailBinding inflate = RegisterEmailBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        final RegisterEmailBinding registerEmailBinding = inflate;
        // The binding must be set before bindObservers reads it through getBinding.
        setBinding(registerEmailBinding);
        TextView textView = registerEmailBinding.titleText;
        // Title size is in raw pixels (unit 0), one twentieth of screen width. For example, 1080
        // wide gives 54.
        float width = ScreenUtils.INSTANCE.getWidth() / 20;
        textView.setTextSize(0, width);
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // while the fragment exists.
        registerEmailBinding.setViewModel((RegisterViewModel) new ViewModelProvider(this).get(Reflection.getOrCreateKotlinClass(RegisterViewModel.class)));
        // The view lifecycle owner lets binding expressions update from LiveData only while the
        // view exists.
        registerEmailBinding.setLifecycleOwner(getViewLifecycleOwner());
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // Tied to the view lifecycle owner, so the callback is removed when the view is
                // destroyed.
                OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, getViewLifecycleOwner(), true, given0 -> handleBackPress(registerEmailBinding, (OnBackPressedCallback) given0));
            }
        }
    }

    /**
     * Every observer uses the view lifecycle owner, so observers stop with the view and are not
     * stacked when the view is recreated. With no binding or view model, nothing is observed.
     */
    @Override
    protected void observeViewModel() {
        RegisterEmailBinding registerEmailBinding = (RegisterEmailBinding) getBinding();
        if (registerEmailBinding != null) {
            RegisterViewModel viewModel = registerEmailBinding.getViewModel();
            if (viewModel != null) {
                viewModel.getErrors().observe(getViewLifecycleOwner(), obj -> showMessage(this, obj));
                LiveEvent<Unit> cancelEvent = viewModel.getCancelEvent();
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                cancelEvent.observe(viewLifecycleOwner, new RegisterEmailObserver(given0 -> navigateUp(this, (Unit) given0)));
                LiveEvent<Unit> submitEvent = viewModel.getSubmitEvent();
                LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "getViewLifecycleOwner(...)");
                submitEvent.observe(viewLifecycleOwner2, new RegisterEmailObserver(given0 -> navigateToNext(this, (Unit) given0)));
                LiveData<Boolean> passwordVisible = viewModel.getPasswordVisible();
                LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
                passwordVisible.observe(viewLifecycleOwner3, new RegisterEmailObserver(given0 -> setPasswordVisible(this, (Boolean) given0)));
                LiveData<Boolean> confirmPasswordVisible = viewModel.getConfirmPasswordVisible();
                LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
                confirmPasswordVisible.observe(viewLifecycleOwner4, new RegisterEmailObserver(given0 -> setConfirmPasswordVisible(this, (Boolean) given0)));
            }
        }
    }
}
