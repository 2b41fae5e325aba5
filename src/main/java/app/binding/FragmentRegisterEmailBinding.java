/*
 * Connects a registration form's views to a RegisterViewModel. The constructor finds the views and
 * wires text watchers and click listeners that read mViewModel only when they run, then schedules
 * a first bind. mDirtyFlags, guarded by this, uses bits 0 to 3 for the four observed LiveData
 * values and bit 4 for the view model itself. setViewModel and onFieldChange set bits, and
 * executeBindings clears them and pushes every current value into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.account.RegisterViewModel;
import app.res.ViewIds;

/**
 * fragment_register_emial: emailInput two-way bound to the view model's email, passwordInput two-
 * way bound to the view model's newPassword, confirmPasswordInput two-way bound to the view
 * model's confirmPassword; the terms control (binding_8) is selected while termsAccepted holds.
 * Its buttons (tagged binding_N) call the view model's submit, cancel, toggleShowPassword and toggleTermsAccepted.
 */
public class FragmentRegisterEmailBinding extends binding.RegisterEmailBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is the root and the
     * remaining slots come from the views' binding_N tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.titleText, 1);
        sViewsWithIds.put(ViewIds.emailInput, 2);
        sViewsWithIds.put(ViewIds.passwordInput, 3);
        sViewsWithIds.put(ViewIds.confirmPasswordInput, 4);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    private final View termsView;

    public FragmentRegisterEmailBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0, the id-mapped views at 1 to 4, and the clickable views at 5
        // to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                null, sViewsWithIds));
    }

    private FragmentRegisterEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, matching registration ids 0 to 3 in executeBindings.
        super(bindingComponent, root, 4, (TextView) bindings[1], (EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Kept in a field because executeBindings sets its selected state on every pass.
        termsView = (View) bindings[8];
        // Records this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Each supplier reads mViewModel when called, not now, so it follows a view model set
        // after construction and yields null while none is set.
        TextBindings.watch(emailInput, () -> mViewModel != null ? mViewModel.getEmail() : null);
        TextBindings.watch(passwordInput, () -> mViewModel != null ? mViewModel.getNewPassword() : null);
        TextBindings.watch(confirmPasswordInput, () -> mViewModel != null ? mViewModel.getConfirmPassword() : null);
        ((View) bindings[5]).setOnClickListener(v -> { if (mViewModel != null) mViewModel.submit(); });
        ((View) bindings[6]).setOnClickListener(v -> { if (mViewModel != null) mViewModel.cancel(); });
        ((View) bindings[7]).setOnClickListener(v -> { if (mViewModel != null) mViewModel.toggleShowPassword(); });
        // Like the three listeners above, this checks mViewModel at click time, so a click before
        // setViewModel does nothing.
        termsView.setOnClickListener(v -> { if (mViewModel != null) mViewModel.toggleTermsAccepted(); });
        // Schedules the first bind; without a view model it sets null text in all three inputs and
        // leaves the terms control unselected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several changes in
        // a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example after invalidateAll or after a LiveData
            // change that has not been bound yet.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(RegisterViewModel viewModel) {
        // Stored before the flag is set so the scheduled bind reads the new view model.
        mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before any value is read, so a change that arrives during this pass sets a
            // new bit and leads to another bind instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once into a local so all four values come from the same view model even if
        // setViewModel runs meanwhile.
        RegisterViewModel viewModel = mViewModel;
        LiveData<String> email = viewModel != null ? viewModel.getEmail() : null;
        // Registration id 0 moves the observer to this LiveData; a null one only drops the earlier
        // registration.
        updateLiveDataRegistration(0, email);
        TextBindings.setText(emailInput, email != null ? email.getValue() : null);
        LiveData<String> newPassword = viewModel != null ? viewModel.getNewPassword() : null;
        updateLiveDataRegistration(1, newPassword);
        TextBindings.setText(passwordInput, newPassword != null ? newPassword.getValue() : null);
        LiveData<String> confirmPassword = viewModel != null ? viewModel.getConfirmPassword() : null;
        updateLiveDataRegistration(2, confirmPassword);
        TextBindings.setText(confirmPasswordInput, confirmPassword != null ? confirmPassword.getValue() : null);
        LiveData<Boolean> termsAccepted = viewModel != null ? viewModel.getTermsAccepted() : null;
        updateLiveDataRegistration(3, termsAccepted);
        // Selected only when the value is Boolean.TRUE; a null view model, LiveData or value all
        // give false.
        termsView.setSelected(termsAccepted != null && Boolean.TRUE.equals(termsAccepted.getValue()));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Example: a change to confirmPassword, registered as id 2, sets 1L << 2 = 0x4.
            mDirtyFlags |= 1L << localFieldId;
        }
        // Returning true tells the binding the change matters, so a rebind is requested.
        return true;
    }
}
