/*
 * Data-binding implementation for the recovery code form. Slot 0 is the root, slot 1 the code
 * input, and slots 2 and 3 the two buttons, which call onNext and onBack on the view model only
 * when one is set. executeBindings observes the code LiveData as local field 0 and copies its
 * value into the input. A change to it sets bit 0x1 through onFieldChange, and setViewModel or
 * invalidateAll set bit 0x2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import recovermodel.RecoverCodeViewModel;
import app.res.ViewIds;

/**
 * fragment_recover_verification_code: codeInput two-way bound to the view model's code.
 * Its buttons (tagged binding_N) call the view model's onNext and onBack.
 */
public class FragmentRecoverVerificationCodeBinding extends RecoverCodeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.codeInput, 1);
    }
    private long mDirtyFlags = -1L;

    public FragmentRecoverVerificationCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, sViewsWithIds));
    }

    private FragmentRecoverVerificationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (EditText) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // mViewModel is read each time the supplier runs. Before setViewModel it gives null, and
        // afterwards it gives the newest model's code.
        TextBindings.watch(codeInput, () -> mViewModel != null ? mViewModel.getCode() : null);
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
    public void setViewModel(RecoverCodeViewModel viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the read, so a change that arrives mid-pass leaves its own
            // bit set for another pass.
            mDirtyFlags = 0;
        }
        RecoverCodeViewModel viewModel = mViewModel;
        LiveData<String> code = viewModel != null ? viewModel.getCode() : null;
        updateLiveDataRegistration(0, code);
        TextBindings.setText(codeInput, code != null ? code.getValue() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Example: the code LiveData is local field 0, so its change sets 1L << 0 = 0x1.
            // Returning true asks for a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
