package movie.mov.app.ui.sign.forgot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.T_2;
import androidx.activity.q_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.y_2;

import app.binding.RecoverEmailBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import recovermodel.RecoverEmailViewModel;

import app.res.ViewIds;

import util.MessageHelper;

import viewmodel.BaseBindingFragment;

/**
 * Email step of recovery. The view model lives only in the binding, so every callback reads it
 * from there at call time.
 */
public final class RecoverEmialFragment extends BaseBindingFragment<RecoverEmailBinding> {
    
    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        RecoverEmailBinding binding = RecoverEmailBinding.inflate(inflater, container, false);
        setBinding(binding);
        binding.setViewModel((RecoverEmailViewModel) new ViewModelProvider(this).get(Reflection.getOrCreateKotlinClass(RecoverEmailViewModel.class)));
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        
        // Setup back press handler
        q_2 activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                T_2.b(
                    onBackPressedDispatcher,
                    getViewLifecycleOwner(),
                    false,
                    callback -> {
                        // Back press only notifies the view model; navigation runs when backEvent
                        // fires.
                        RecoverEmailViewModel viewModel = binding.getViewModel();
                        if (viewModel != null) {
                            viewModel.onBack();
                        }
                        return Unit.INSTANCE;
                    },
                    2,
                    null
                );
            }
        }
    }
    
    @Override
    protected void observeViewModel() {
        // No observers are registered if the binding or its view model is not set.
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
                    androidx.navigation.fragment.a_2.a(this).F();
                    return Unit.INSTANCE;
                }));
                
                viewModel.getNextEvent().observe(getViewLifecycleOwner(), new RecoverEmailObserver(it -> {
                    RecoverEmailBinding currentBinding = getBinding();
                    RecoverEmailViewModel currentViewModel;
                    y_2 emailLiveData;
                    String email;
                    // Any missing link leaves email null. String.valueOf then passes the text
                    // "null" as the argument.
                    if (currentBinding != null && (currentViewModel = currentBinding.getViewModel()) != null && (emailLiveData = currentViewModel.getEmail()) != null) {
                        email = (String) emailLiveData.f();
                    } else {
                        email = null;
                    }
                    // createArgs stores the email under EXTRA_EMAIL, the key the code fragment
                    // reads back.
                    Bundle args = RecoverVerificationCodeFragment.argsFactory.createArgs(String.valueOf(email));
                    androidx.navigation.fragment.a_2.a(this).B(ViewIds.actionRecoverCode, args);
                    return Unit.INSTANCE;
                }));
            }
        }
    }
}
