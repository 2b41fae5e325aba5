/*
 * Concrete binding for the card item layout. It walks the inflated tree once, hands the views it
 * finds to CardFrameBinding, and keeps a dirty-flag word that records whether a rebind is pending.
 * The layout has no variables, so executeBindings only clears the flags and onFieldChange never
 * reports a change. The constructor runs mapBindings, then the super constructor, root tagging and
 * invalidateAll, in that order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class CardFrameBindingImpl extends CardFrameBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so mapBindings
     * is sized 8 for seven ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.topView, 1);
        sViewsWithIds.put(ViewIds.contentLayout, 2);
        sViewsWithIds.put(ViewIds.secondImage, 3);
        sViewsWithIds.put(ViewIds.frameLayout, 4);
        sViewsWithIds.put(ViewIds.cardView, 5);
        sViewsWithIds.put(ViewIds.imageView, 6);
        sViewsWithIds.put(ViewIds.bottomView, 7);
    }
    /**
     * Every bit is set until the constructor's invalidateAll call replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    public CardFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                null, sViewsWithIds));
    }
    private CardFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by position, not in slot order: firstImage gets slot 6 (imageView),
        // secondImage slot 3, firstView slot 7 (bottomView) and secondView slot 1 (topView). That
        // makes vEndPadding the bottomView and vStartPadding the topView.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (CardView) bindings[5], (FrameLayout) bindings[4],
                (ImageView) bindings[6], (ImageView) bindings[3], (View) bindings[7], (View) bindings[1]);
        mRoot = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit this binding sets, and requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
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
