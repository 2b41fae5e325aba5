/*
 * Data-binding implementation for the recovery email form. Slot 0 is the root, slot 1 the email
 * input, and slots 2 and 3 the two buttons, whose clicks reach onNext and onBack only once a view
 * model is set. executeBindings observes the view model's email LiveData as local field 0 and
 * writes its value into the input. A change to it sets bit 0x1 through onFieldChange, while
 * setViewModel and invalidateAll set bit 0x2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import recovermodel.RecoverEmailViewModel;
import app.res.ViewIds;

/**
 * fragment_recover_emial: emailInput two-way bound to the view model's email.
 * Its buttons (tagged binding_N) call the view model's onNext and onBack.
 */
public class FragmentRecoverEmailBinding extends RecoverEmailBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.emailInput, 1);
    }
    private long mDirtyFlags = -1L;

    public FragmentRecoverEmailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, sViewsWithIds));
    }

    private FragmentRecoverEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (EditText) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The supplier reads mViewModel at call time. It returns null until setViewModel runs, and
        // after that it follows the newest model.
        TextBindings.watch(emailInput, () -> mViewModel != null ? mViewModel.getEmail() : null);
        ((View) bindings[2]).setOnClickListener(v -> { if (mViewModel != null) mViewModel.onNext(); });
        ((View) bindings[3]).setOnClickListener(v -> { if (mViewModel != null) mViewModel.onBack(); });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(RecoverEmailViewModel viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a change during this pass raises a fresh flag instead of being
            // lost.
            mDirtyFlags = 0;
        }
        RecoverEmailViewModel viewModel = mViewModel;
        LiveData<String> email = viewModel != null ? viewModel.getEmail() : null;
        // A null email, as happens with no view model, drops the previous observer from local
        // field 0.
        updateLiveDataRegistration(0, email);
        TextBindings.setText(emailInput, email != null ? email.getValue() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
