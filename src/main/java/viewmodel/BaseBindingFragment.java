package viewmodel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import util.MessageHelper;

/**
 * Fragment on a data binding: createBinding makes the binding (and hands it to setBinding) when
 * the view is created, observeViewModel starts observing once the view exists; the binding is
 * dropped with the view.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends Fragment {

    private B binding;

    public B getBinding() {
        return binding;
    }

    public void setBinding(B binding) {
        this.binding = binding;
    }

    /** Inflates the layout's binding and passes it to setBinding. */
    protected abstract void createBinding(LayoutInflater inflater, ViewGroup container);

    /** Observes the view model with the view's lifecycle. */
    protected abstract void observeViewModel();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        createBinding(inflater, container);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** While loading, the screen takes no input. */
    public void showLoading(boolean loading) {
        if (binding != null) {
            binding.getRoot().setEnabled(!loading);
        }
    }

    /** Shows the error's message. */
    public void showError(Object error) {
        MessageHelper.INSTANCE.show(getActivity(), error);
    }
}
