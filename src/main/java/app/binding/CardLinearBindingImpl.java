/*
 * Concrete binding for the linear card layout, extending CardImageLinearBinding. It maps four id'd
 * views plus the root, passes them up, and tracks a single dirty bit. No variables are bound, so
 * executeBindings only clears the flags. The root is a ConstraintLayout, separate from the
 * linearLayout child handle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class CardLinearBindingImpl extends CardImageLinearBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The card is looked up by the itemCard id. Slot 0 is the root, so mapBindings is sized 5
        // for four ids.
        sViewsWithIds.put(ViewIds.itemCard, 1);
        sViewsWithIds.put(ViewIds.imageView, 2);
        sViewsWithIds.put(ViewIds.textView, 3);
        sViewsWithIds.put(ViewIds.linearLayout, 4);
    }
    /**
     * Every bit is set until the constructor's invalidateAll call replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    public CardLinearBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }
    private CardLinearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // linearLayout comes from slot 4 and textView from slot 3, which is the reverse of their
        // slot order, to match the base constructor's parameter order.
        super(bindingComponent, root, 0, (CardView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[4],
                (TextView) bindings[3]);
        // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
        mRoot = (ConstraintLayout) bindings[0];
        // Clears the plain tag on the root before setRootTag attaches this binding.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x1 plus requestRebind is what makes hasPendingBindings true until the
            // scheduled pass runs.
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
     * Pending while any bit is set. executeBindings() clears it.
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
        // No observed fields exist, so every notification is ignored.
        return false;
    }

}
