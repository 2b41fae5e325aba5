/*
 * Concrete binding for the frame-and-recycler layout. It maps two id'd views plus the root and
 * passes them to FrameRecyclerBinding. A dirty-flag word records a pending rebind. invalidateAll
 * sets it to 0x2 and schedules a pass, and executeBindings clears it because nothing is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public class FrameRecyclerBindingImpl extends FrameRecyclerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 holds the root, so two ids need an array of 3.
        sViewsWithIds.put(ViewIds.containerFrame, 1);
        sViewsWithIds.put(ViewIds.itemsRecycler, 2);
    }
    /**
     * Every bit is set until the constructor's invalidateAll call replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    public FrameRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null, sViewsWithIds));
    }
    private FrameRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // frameLayout comes from slot 1 (containerFrame) and recyclerView from slot 2
        // (itemsRecycler).
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (RecyclerView) bindings[2]);
        mRoot = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This binding marks itself pending with 0x2, not 0x1. hasPendingBindings only tests
            // for nonzero, so the exact bit does not change its answer.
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
     * Any nonzero value means pending. executeBindings() resets it to zero.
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
        // There are no observed fields, so every notification is ignored.
        return false;
    }

}
