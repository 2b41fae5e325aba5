/*
 * Email step of the recovery flow. The view model is stored on the binding, and every later step
 * reads it back from there. The back press and the back event lead to navigateUp, messages go to
 * MessageHelper, and the next event reads the current email. That email is then passed to the code
 * screen through RecoverVerificationCodeFragment.argsFactory. observeViewModel depends on
 * createBinding having set the binding and its view model first.
 */
package movie.mov.app.ui.sign.forgot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.LiveData;

import app.binding.RecoverEmailBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import recovermodel.RecoverEmailViewModel;

import app.res.ViewIds;

import util.MessageHelper;

import viewmodel.BaseBindingFragment;

public final class RecoverEmialFragment extends BaseBindingFragment<RecoverEmailBinding> {
    
    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        RecoverEmailBinding binding = RecoverEmailBinding.inflate(inflater, container, false);
        setBinding(binding);
        // Setting the view model on the binding lets layout expressions read and write its
        // LiveData.
        binding.setViewModel((RecoverEmailViewModel) new ViewModelProvider(this).get(Reflection.getOrCreateKotlinClass(RecoverEmailViewModel.class)));
        // Without a lifecycle owner, bound LiveData values would not refresh the layout.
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
                        // Read at press time from the binding, not captured, so a null view model
                        // just skips onBack.
                        RecoverEmailViewModel viewModel = binding.getViewModel();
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
        // If no binding exists yet, nothing is observed and no events reach this fragment.
        RecoverEmailBinding binding = getBinding();
        if (binding != null) {
            RecoverEmailViewModel viewModel = binding.getViewModel();
            if (viewModel != null) {
                // Show messages from the view model
                viewModel.getMessageEvent().observe(getViewLifecycleOwner(), message -> {
                    MessageHelper.INSTANCE.show(getActivity(), message);
                });
                
                // Observe navigation events
                viewModel.getBackEvent().observe(getViewLifecycleOwner(), new RecoverEmailObserver(it -> {
                    NavHostFragment.findNavController(this).navigateUp();
                    return Unit.INSTANCE;
                }));
                
                viewModel.getNextEvent().observe(getViewLifecycleOwner(), new RecoverEmailObserver(it -> {
                    RecoverEmailBinding currentBinding = getBinding();
                    RecoverEmailViewModel currentViewModel;
                    LiveData emailLiveData;
                    String email;
                    // Any missing link in binding, view model or email LiveData leaves email null.
                    if (currentBinding != null && (currentViewModel = currentBinding.getViewModel()) != null && (emailLiveData = currentViewModel.getEmail()) != null) {
                        email = (String) emailLiveData.getValue();
                    } else {
                        email = null;
                    }
                    // The key written here, EXTRA_EMAIL, is the one the code screen reads in its
                    // createBinding.
                    Bundle args = RecoverVerificationCodeFragment.argsFactory.createArgs(String.valueOf(email));
                    NavHostFragment.findNavController(this).navigate(ViewIds.actionRecoverCode, args);
                    return Unit.INSTANCE;
                }));
            }
        }
    }
}
