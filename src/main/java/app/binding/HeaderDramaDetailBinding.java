/*
 * Shows a ProfileViewModel's title and subtitle in two text views of a detail header. setViewModel
 * sets bit 2 of mDirtyFlags and schedules a bind. executeBindings observes both LiveData values as
 * local fields 0 and 1 and writes their current text. A later change to either value arrives
 * through onFieldChange, which sets its bit and asks for another bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.detail.ProfileViewModel;
import app.res.ViewIds;
import binding.ItemBinding;

/**
 * header_drama_detail: titleText and subtitleText show the view model's title and subtitle.
 */
public class HeaderDramaDetailBinding extends ItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.titleText, 1);
        sViewsWithIds.put(ViewIds.subtitleText, 2);
    }
    private long mDirtyFlags = -1L;

    public HeaderDramaDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, titleText at 1, subtitleText at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null, sViewsWithIds));
    }

    private HeaderDramaDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, for the title and subtitle registrations.
        super(bindingComponent, root, 2, (TextView) bindings[2], (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is bit 2, the one after the two field bits.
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
    public void setViewModel(ProfileViewModel viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before reading so an update during the pass triggers one more bind.
            mDirtyFlags = 0;
        }
        ProfileViewModel viewModel = mViewModel;
        LiveData<String> title = viewModel != null ? viewModel.getTitle() : null;
        LiveData<String> subtitle = viewModel != null ? viewModel.getSubtitle() : null;
        // Both registrations happen before either text is set; with no view model they drop any
        // earlier observers and both texts become null.
        updateLiveDataRegistration(0, title);
        updateLiveDataRegistration(1, subtitle);
        TextBindings.setText(titleText, title != null ? title.getValue() : null);
        TextBindings.setText(subtitleText, subtitle != null ? subtitle.getValue() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Example: a subtitle change arrives as id 1 and sets 1L << 1 = 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
