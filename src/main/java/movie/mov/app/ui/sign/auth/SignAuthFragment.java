/*
 * Sign screen where the back button and the system back press both call the view model's onBack.
 * That view model's back event is observed and turned into navigateUp, while the next button
 * navigates directly with no view model step. The view model is fetched in createBinding, so
 * observeViewModel registers nothing unless createBinding has already run.
 */
package movie.mov.app.ui.sign.auth;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.SignAuthBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import app.res.ViewIds;

import signmodel.SignAuthViewModel;

import viewmodel.BaseBindingFragment;
import viewmodel.LiveEvent;

public final class SignAuthFragment extends BaseBindingFragment<SignAuthBinding> {
    
    private SignAuthViewModel viewModel;
    
    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        SignAuthBinding binding = SignAuthBinding.inflate(inflater, container, false);
        setBinding(binding);
        // Scoped to this fragment, so the same instance survives configuration changes while the
        // fragment stays.
        viewModel = (SignAuthViewModel) new ViewModelProvider(this).get(Reflection.getOrCreateKotlinClass(SignAuthViewModel.class));
        
        // Setup click listeners
        if (binding.backButton != null) {
            binding.backButton.setOnClickListener(v -> {
                if (viewModel != null) {
                    viewModel.onBack();
                }
            });
        }
        
        if (binding.nextButton != null) {
            binding.nextButton.setOnClickListener(v -> onNextClick());
        }
        
        // Setup back press handler
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // Tied to the view lifecycle owner, so the callback is removed when the view is
                // destroyed. The true argument starts it enabled, which replaces the default back
                // action while this view exists.
                OnBackPressedDispatcherKt.addCallback(
                    onBackPressedDispatcher,
                    getViewLifecycleOwner(),
                    true,
                    callback -> {
                        if (viewModel != null) {
                            viewModel.onBack();
                        }
                        return Unit.INSTANCE;
                    }
                );
            }
        }
    }
    
    @Override
    protected void observeViewModel() {
        // Observe navigation events
        if (viewModel != null) {
            LiveEvent backEvent = viewModel.getBackEvent();
            if (backEvent != null) {
                // The event value is ignored; any emission pops one destination.
                backEvent.observe(getViewLifecycleOwner(), new SignAuthObserver(this::onPopBack));
            }
        }
    }
    
    /**
     * Navigates straight away, with no arguments and no view model check.
     */
    private void onNextClick() {
        NavHostFragment.findNavController(this).navigate(ViewIds.actionAuthNext);
    }
    
    private Unit onPopBack(Object unused) {
        NavHostFragment.findNavController(this).navigateUp();
        return Unit.INSTANCE;
    }
}
