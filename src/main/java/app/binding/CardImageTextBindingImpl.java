/*
 * Concrete binding for the card image-text layout. mapBindings collects the six id'd views plus
 * the root, and the constructor hands them to CardImageTextBinding. The only state is mDirtyFlags.
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it because the layout
 * binds no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class CardImageTextBindingImpl extends CardImageTextBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers start at 1 because slot 0 holds the root, so mapBindings gets 7 for six
        // ids.
        sViewsWithIds.put(ViewIds.topView, 1);
        sViewsWithIds.put(ViewIds.contentLayout, 2);
        sViewsWithIds.put(ViewIds.cardView, 3);
        sViewsWithIds.put(ViewIds.imageView, 4);
        sViewsWithIds.put(ViewIds.textView, 5);
        sViewsWithIds.put(ViewIds.bottomView, 6);
    }
    /**
     * Every bit is set until the constructor's invalidateAll call replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    public CardImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, sViewsWithIds));
    }
    private CardImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base class's parameter order: constraintLayout is slot 2
        // (contentLayout), firstView slot 6 (bottomView) and secondView slot 1 (topView).
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (CardView) bindings[3], (ImageView) bindings[4],
                (TextView) bindings[5], (View) bindings[6], (View) bindings[1]);
        mRoot = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root view.
        mRoot.setTag(null);
        setRootTag(root);
        // Runs last, so the pending state is 0x1 by the time the instance is returned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Pending while any bit is set. Only executeBindings() clears it.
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
        // There are no observed fields, so no change is ever reported.
        return false;
    }

}
