/*
 * Concrete binding for the text card layout. mapBindings fills seven slots, the root plus six id'd
 * views, and the constructor forwards them to CardTextBinding. A single dirty bit drives
 * hasPendingBindings. invalidateAll sets it and requests a rebind, and executeBindings clears it
 * with nothing to bind.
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

public class CardTextBindingImpl extends CardTextBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is reserved for the root, which is why the ids start at 1 and mapBindings is
        // given 7.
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
    public CardTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, sViewsWithIds));
    }
    private CardTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // constraintLayout takes slot 2 (contentLayout), firstView slot 6 (bottomView) and
        // secondView slot 1 (topView), matching the base parameter order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (CardView) bindings[3], (ImageView) bindings[4],
                (TextView) bindings[5], (View) bindings[6], (View) bindings[1]);
        mRoot = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        mRoot.setTag(null);
        setRootTag(root);
        // Called last, after all fields are set, so the first scheduled pass sees a fully built
        // binding.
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
     * Pending whenever any bit is set. Cleared only by executeBindings().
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
        // Returns false because no observed fields exist.
        return false;
    }

}
