/*
 * Concrete binding for the player layout. It maps three id'd views plus the root and passes them
 * to PlayerBinding. A dirty-flag word records whether a rebind is pending. invalidateAll sets it
 * to 0x2 and schedules a pass, and executeBindings clears it because the layout binds no
 * variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import app.res.ViewIds;

public class PlayerBindingImpl extends PlayerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 holds the root, so three ids need an array of 4.
        sViewsWithIds.put(ViewIds.playerView, 1);
        sViewsWithIds.put(ViewIds.playerLayout, 2);
        sViewsWithIds.put(ViewIds.contentView, 3);
    }
    /**
     * Every bit is set until the constructor's invalidateAll call replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    public PlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, sViewsWithIds));
    }
    private PlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base parameter order, not slot order: playerLayout (2), then playerView
        // (1), then contentView (3).
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (PlayerView) bindings[1], (View) bindings[3]);
        mRoot = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value reads as pending, so hasPendingBindings gives the same answer for
            // 0x2 as for 0x1.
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
        // No observed fields exist, so no change is ever reported.
        return false;
    }

}
