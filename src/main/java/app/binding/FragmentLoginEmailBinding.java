/*
 * Data-binding implementation for the email login form. The constructor maps 17 view slots, wires
 * both inputs and both buttons to whatever view model is current, then marks everything dirty.
 * executeBindings reads the username and password LiveData, registers them as local fields 0 and
 * 1, and writes their values into the two inputs. A later change to either comes back through
 * onFieldChange, so hasPendingBindings stays true until the next executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.login.LoginViewModel;
import app.res.ViewIds;

/**
 * fragment_login_emial: firstInput two-way bound to the view model's username, secondInput to its
 * password.
 * Its buttons (tagged binding_N) call the view model's login and toggleShowPassword.
 */
public class FragmentLoginEmailBinding extends EditFormBinding {
    /**
     * Maps view ids to slots 1 to 14 of the bindings array. Slot 0 is the root, and slots 15 and
     * 16 are the two buttons.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.firstLayout, 1);
        sViewsWithIds.put(ViewIds.secondLayout, 2);
        sViewsWithIds.put(ViewIds.thirdLayout, 3);
        sViewsWithIds.put(ViewIds.firstInput, 4);
        sViewsWithIds.put(ViewIds.secondInput, 5);
        sViewsWithIds.put(ViewIds.titleView, 6);
        sViewsWithIds.put(ViewIds.subtitleView, 7);
        sViewsWithIds.put(ViewIds.labelView, 8);
        sViewsWithIds.put(ViewIds.valueView, 9);
        sViewsWithIds.put(ViewIds.hintView, 10);
        sViewsWithIds.put(ViewIds.errorView, 11);
        sViewsWithIds.put(ViewIds.firstDivider, 12);
        sViewsWithIds.put(ViewIds.secondDivider, 13);
        sViewsWithIds.put(ViewIds.thirdDivider, 14);
    }
    /**
     * Bit 0x1 is the username LiveData, 0x2 the password LiveData and 0x4 the view model.
     * invalidateAll in the constructor replaces the all-ones start.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginEmailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17,
                null, sViewsWithIds));
    }

    private FragmentLoginEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[3], (EditText) bindings[4], (EditText) bindings[5],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11],
                (View) bindings[12], (View) bindings[13], (View) bindings[14]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Each supplier reads mViewModel when it is called, not when it is registered. It
        // therefore yields null until a view model is set, and follows any later one.
        TextBindings.watch(firstInput, () -> mViewModel != null ? mViewModel.getUsername() : null);
        TextBindings.watch(secondInput, () -> mViewModel != null ? mViewModel.getPassword() : null);
        ((View) bindings[15]).setOnClickListener(v -> { if (mViewModel != null) mViewModel.login(); });
        ((View) bindings[16]).setOnClickListener(v -> { if (mViewModel != null) mViewModel.toggleShowPassword(); });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the view-model bit is set, but executeBindings rebinds every field, so this one
            // bit refreshes both inputs.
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
    public void setViewModel(LoginViewModel viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the reads, so a LiveData change during the rebind sets a
            // new bit and keeps hasPendingBindings true for another pass.
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        LiveData<String> username = viewModel != null ? viewModel.getUsername() : null;
        // Registering local field 0 observes username. Passing null, as happens with no view
        // model, drops the old observer.
        updateLiveDataRegistration(0, username);
        TextBindings.setText(firstInput, username != null ? username.getValue() : null);
        LiveData<String> password = viewModel != null ? viewModel.getPassword() : null;
        updateLiveDataRegistration(1, password);
        TextBindings.setText(secondInput, password != null ? password.getValue() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Example: a password change arrives as localFieldId 1, so bit 0x2 is set. Returning
            // true asks the library to rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
