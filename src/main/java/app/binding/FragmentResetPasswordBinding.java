/*
 * Connects a password reset screen's two password inputs to a ResetPasswordViewModel and routes
 * four clickable views to its methods. The constructor maps the views and wires watchers and click
 * listeners that read mViewModel when they run, then schedules a bind. In mDirtyFlags, bits 0 and
 * 1 stand for the password and confirmPassword LiveData and bit 2 for the view model.
 * executeBindings clears them and copies both current values into the inputs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import reset.ResetPasswordViewModel;
import app.res.ViewIds;

/**
 * fragment_reset_password: passwordInput two-way bound to the view model's password,
 * confirmPasswordInput two-way bound to the view model's confirmPassword.
 * Its buttons (tagged binding_N) call the view model's togglePasswordVisibility, toggleConfirmPasswordVisibility, onBackPressed and submit.
 */
public class FragmentResetPasswordBinding extends ResetPasswordBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.passwordInput, 1);
        sViewsWithIds.put(ViewIds.confirmPasswordInput, 2);
    }
    private long mDirtyFlags = -1L;

    public FragmentResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, the two inputs at 1 and 2 by id, and the clickable views at
        // 3 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, sViewsWithIds));
    }

    private FragmentResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching registration ids 0 and 1.
        super(bindingComponent, root, 2, (EditText) bindings[1], (EditText) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        TextBindings.watch(passwordInput, () -> mViewModel != null ? mViewModel.getPassword() : null);
        // Both suppliers read mViewModel at call time and give null while no view model is set.
        TextBindings.watch(confirmPasswordInput, () -> mViewModel != null ? mViewModel.getConfirmPassword() : null);
        ((View) bindings[3]).setOnClickListener(v -> { if (mViewModel != null) mViewModel.togglePasswordVisibility(); });
        ((View) bindings[4]).setOnClickListener(v -> { if (mViewModel != null) mViewModel.toggleConfirmPasswordVisibility(); });
        ((View) bindings[5]).setOnClickListener(v -> { if (mViewModel != null) mViewModel.onBackPressed(); });
        ((View) bindings[6]).setOnClickListener(v -> { if (mViewModel != null) mViewModel.submit(); });
        // The listeners above check mViewModel when clicked, so a click before setViewModel is
        // ignored; this call schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is bit 2, above the two field bits 0x1 and 0x2.
            mDirtyFlags = 0x4L;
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
    public void setViewModel(ResetPasswordViewModel viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            // ORed, so bits for LiveData changes still pending survive until the next bind.
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A single read, so both values come from the same view model.
        ResetPasswordViewModel viewModel = mViewModel;
        LiveData<String> password = viewModel != null ? viewModel.getPassword() : null;
        updateLiveDataRegistration(0, password);
        TextBindings.setText(passwordInput, password != null ? password.getValue() : null);
        LiveData<String> confirmPassword = viewModel != null ? viewModel.getConfirmPassword() : null;
        updateLiveDataRegistration(1, confirmPassword);
        TextBindings.setText(confirmPasswordInput, confirmPassword != null ? confirmPassword.getValue() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Example: a password change arrives as id 0 and sets 0x1, and a confirmPassword
            // change arrives as id 1 and sets 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
