package shared;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.binding.PlayerBinding;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.BaseBindingFragment;

/**
 * The detail page's player part, placed by DetailFragment in its container. Its view model is
 * activity-scoped, so it is the one DetailFragment holds.
 */
public final class SharedFragment extends BaseBindingFragment<PlayerBinding> {
    private SharedViewModel viewModel;

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        PlayerBinding binding = PlayerBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        setBinding(binding);
    }

    @Override
    protected void observeViewModel() {
        FragmentActivity activity = getActivity();
        // Null when the fragment is not attached.
        this.viewModel = activity != null ? new ViewModelProvider(activity).get(SharedViewModel.class) : null;
    }
}
