/*
 * Code-entry step of the recovery flow. createBinding attaches the view model, registers the back
 * handler and copies the EXTRA_EMAIL argument into the view model's email. It calls start only
 * after that copy, so start already sees the email. observeViewModel routes messages, back and
 * next events. The next event forwards both email and typed code, and ArgsFactory builds the
 * incoming arguments for callers such as the email step.
 */
package movie.mov.app.ui.sign.forgot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.ComponentActivity;
import androidx.core.os.BundleKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.RecoverCodeBinding;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import recovermodel.RecoverCodeViewModel;

import app.res.ViewIds;

import util.MessageHelper;

import viewmodel.BaseBindingFragment;

public final class RecoverVerificationCodeFragment extends BaseBindingFragment<RecoverCodeBinding> {
    
    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        RecoverCodeBinding binding = RecoverCodeBinding.inflate(inflater, container, false);
        setBinding(binding);
        // The view model lives on the binding so layout expressions and the callbacks below read
        // the same instance.
        binding.setViewModel((RecoverCodeViewModel) new ViewModelProvider(this).get(Reflection.getOrCreateKotlinClass(RecoverCodeViewModel.class)));
        binding.setLifecycleOwner(getViewLifecycleOwner());
        
        // Setup back press handler
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                OnBackPressedDispatcherKt.addCallback(
                    onBackPressedDispatcher,
                    getViewLifecycleOwner(),
                    true,
                    callback -> {
                        // Looked up on each press, so a view model missing at that time just skips
                        // onBack.
                        RecoverCodeViewModel viewModel = binding.getViewModel();
                        if (viewModel != null) {
                            viewModel.onBack();
                        }
                        return Unit.INSTANCE;
                    }
                );
            }
        }
        
        // Get email from arguments
        Bundle args = getArguments();
        // Absent arguments or a missing key both give a null email.
        String email = args != null ? args.getString("EXTRA_EMAIL") : null;
        
        RecoverCodeViewModel viewModel = binding.getViewModel();
        if (viewModel != null) {
            MutableLiveData emailLiveData = viewModel.getEmail();
            if (emailLiveData != null) {
                // Must run before start, which follows, so the view model begins with the email
                // already set.
                emailLiveData.setValue(email);
            }
        }
        
        if (viewModel != null) {
            viewModel.start();
        }
    }
    
    @Override
    protected void observeViewModel() {
        // Without a binding nothing is observed, so no messages or navigation events are handled.
        RecoverCodeBinding binding = getBinding();
        if (binding != null) {
            RecoverCodeViewModel viewModel = binding.getViewModel();
            if (viewModel != null) {
                // Show messages from the view model
                viewModel.getMessageEvent().observe(getViewLifecycleOwner(), message -> {
                    MessageHelper.INSTANCE.show(getActivity(), message);
                });
                
                // Observe navigation events
                viewModel.getBackEvent().observe(getViewLifecycleOwner(), new RecoverCodeObserver(it -> {
                    NavHostFragment.findNavController(this).navigateUp();
                    return Unit.INSTANCE;
                }));
                
                // The lambda uses the view model captured here, not one read back from the
                // binding.
                viewModel.getNextEvent().observe(getViewLifecycleOwner(), new RecoverCodeObserver(it -> {
                    // Moves on with the email and the typed code, which the reset sends.
                    NavHostFragment.findNavController(this).navigate(ViewIds.actionCodeNext, BundleKt.bundleOf(
                        TuplesKt.to("EXTRA_EMAIL", viewModel.getEmail().getValue()),
                        TuplesKt.to("EXTRA_CODE", viewModel.getCode().getValue())));
                    return Unit.INSTANCE;
                }));
            }
        }
    }
    
    /**
     * The private constructor means instances come only from inside this class, here the single
     * argsFactory field.
     */
    public static final class ArgsFactory {
        private ArgsFactory() {}
        
        // Builds the arguments carrying the email for this fragment
        public final Bundle createArgs(String email) {
            // The key matches the one createBinding reads, so arguments built here fill in the
            // email.
            return BundleKt.bundleOf(
                TuplesKt.to("EXTRA_EMAIL", email)
            );
        }
    }
    
    /**
     * Shared instance used by other screens to build this fragment's arguments.
     */
    public static final ArgsFactory argsFactory = new ArgsFactory();
}
