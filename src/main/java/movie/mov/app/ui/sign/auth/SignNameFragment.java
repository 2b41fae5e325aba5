/*
 * Inflates the name layout and fetches a fragment-scoped view model, storing it in a field. It
 * registers no listeners, and observeViewModel observes nothing, so this screen reacts to no view
 * model events.
 */
package movie.mov.app.ui.sign.auth;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.binding.SignNameBinding;

import kotlin.jvm.internal.Reflection;

import signmodel.SignNameViewModel;

import viewmodel.BaseBindingFragment;

public final class SignNameFragment extends BaseBindingFragment<SignNameBinding> {
    private SignNameViewModel viewModel;
    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        SignNameBinding binding = SignNameBinding.inflate(inflater, container, false);
        setBinding(binding);
        viewModel = (SignNameViewModel) new ViewModelProvider(this).get(Reflection.getOrCreateKotlinClass(SignNameViewModel.class));
    }
    @Override
    protected void observeViewModel() {
    }
}
