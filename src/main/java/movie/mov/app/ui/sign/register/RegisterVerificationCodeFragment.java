/*
 * Code-entry step of registration. createBinding inflates the layout, binds a fragment-scoped
 * ConfirmViewModel, copies the email and password arguments into it and routes back presses to its
 * goBack(). observeViewModel then shows its errors as messages, goes up the navigation stack on
 * its back event and finishes the activity on its done event.
 */
package movie.mov.app.ui.sign.register;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.account.ConfirmViewModel;
import binding.RegisterVerificationCodeBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import util.MessageHelper;

import viewmodel.BaseBindingFragment;

/**
 * Verification-code step of registration. It expects the form's email and password in its
 * arguments. Back presses and the view model's back event are wired to handlers, and the done event
 * ends the sign-in flow.
 */
public final class RegisterVerificationCodeFragment extends BaseBindingFragment<RegisterVerificationCodeBinding> {
    /**
     * Uses the binding captured when the callback was registered. A missing view model makes the
     * press do nothing, and the default back action does not run either way.
     */
    private static final Unit handleBackPress(RegisterVerificationCodeBinding registerVerificationCodeBinding, OnBackPressedCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
        ConfirmViewModel viewModel = registerVerificationCodeBinding.getViewModel();
        if (viewModel != null) {
            viewModel.goBack();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each value from the errors LiveData is shown as is; the activity passed along is null once
     * the fragment is detached.
     */
    private static final void showMessage(RegisterVerificationCodeFragment registerVerificationCodeFragment, Object message) {
        MessageHelper.INSTANCE.show(registerVerificationCodeFragment.getActivity(), message);
    }

    /**
     * Pops this screen off the navigation stack when the back event fires.
     */
    private static final Unit navigateUp(RegisterVerificationCodeFragment registerVerificationCodeFragment, Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        NavHostFragment.findNavController(registerVerificationCodeFragment).navigateUp();
        return Unit.INSTANCE;
    }

    /**
     * Handler for the done event: the new account is signed in, so the host activity closes as
     * it does after a login. It does nothing when the fragment is detached.
     */
    private static final Unit finishSignIn(RegisterVerificationCodeFragment registerVerificationCodeFragment, Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        Activity activity = registerVerificationCodeFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Log.d("abc", "111");
        RegisterVerificationCodeBinding registerVerificationCodeBinding = RegisterVerificationCodeBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(registerVerificationCodeBinding, "inflate(...)");
        setBinding(registerVerificationCodeBinding);
        // The view model must be set before the arguments are read, since the next lines write
        // into it through getViewModel().
        registerVerificationCodeBinding.setViewModel((ConfirmViewModel) new ViewModelProvider(this).get(Reflection.getOrCreateKotlinClass(ConfirmViewModel.class)));
        // Without arguments, the view model keeps its own email and password. A missing or null
        // entry becomes the empty string.
        Bundle args = getArguments();
        if (args != null) {
            registerVerificationCodeBinding.getViewModel().setEmail(args.getString("EXTRA_EMAIL", ""));
            registerVerificationCodeBinding.getViewModel().setPassword(args.getString("EXTRA_PASSWORD", ""));
        }
        // Lets data binding in the layout follow LiveData for the life of the view.
        registerVerificationCodeBinding.setLifecycleOwner(getViewLifecycleOwner());
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // Tied to the view lifecycle: the callback is active while the view is at least
                // started and is removed when the view is destroyed.
                OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, getViewLifecycleOwner(), true, callback -> handleBackPress(registerVerificationCodeBinding, callback));
            }
        }
    }

    @Override
    protected void observeViewModel() {
        // Observing needs the binding and the view model set in createBinding; if either is null,
        // nothing is registered.
        RegisterVerificationCodeBinding registerVerificationCodeBinding = getBinding();
        if (registerVerificationCodeBinding != null) {
            ConfirmViewModel viewModel = registerVerificationCodeBinding.getViewModel();
            if (viewModel != null) {
                viewModel.getErrors().observe(getViewLifecycleOwner(), message -> showMessage(this, message));
                // Both events go through RegisterVerificationCodeObserver, which forwards each
                // emitted Unit to its handler.
                viewModel.getBackEvent().observe(getViewLifecycleOwner(), new RegisterVerificationCodeObserver(it -> navigateUp(this, (Unit) it)));
                viewModel.getDoneEvent().observe(getViewLifecycleOwner(), new RegisterVerificationCodeObserver(it -> finishSignIn(this, (Unit) it)));
            }
        }
    }
}
