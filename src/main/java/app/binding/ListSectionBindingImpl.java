package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.detail.ProfileViewModel;
import app.res.ViewIds;

public class ListSectionBindingImpl extends ListItemBindingBase {
    /**
     * Slot 0 is the root, and slots 1 to 3 are filled from these ids. The largest slot, 3,
     * requires the array size of 4 passed below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.titleText, 1);
        sViewsWithIds.put(ViewIds.descriptionText, 2);
        sViewsWithIds.put(ViewIds.listRecycler, 3);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    public ListSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, sViewsWithIds));
    }

    private ListSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView from slot 3 comes first, and the title text from slot 1 comes last.
        // Reordering these arguments swaps the two TextViews without a compile error.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the model. mDirtyFlags is left as it was, so hasPendingBindings() is unaffected by this call.
     */
    @Override
    public void setViewModel(@Nullable ProfileViewModel model) {
        mViewModel = model;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    /**
     * Returns true while any bit is set, and false only after executeBindings() has cleared them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingVariableIndex) {
        return false;
    }

}
