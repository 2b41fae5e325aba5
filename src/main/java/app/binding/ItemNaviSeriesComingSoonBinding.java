/*
 * Concrete data binding for a card item with two texts and three plain views, built on
 * CardBindingBase. mapBindings collects eight id'd views plus the root, and the constructor
 * forwards them in CardBindingBase's parameter order. Its only state is the dirty flag.
 * invalidateAll sets it and requests a rebind, and executeBindings clears it because the layout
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

public class ItemNaviSeriesComingSoonBinding extends CardBindingBase {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers start at 1 because slot 0 is the root, so mapBindings is sized 9 for eight
        // ids.
        sViewsWithIds.put(ViewIds.topView, 1);
        sViewsWithIds.put(ViewIds.contentLayout, 2);
        sViewsWithIds.put(ViewIds.cardView, 3);
        sViewsWithIds.put(ViewIds.imageView, 4);
        sViewsWithIds.put(ViewIds.textView, 5);
        sViewsWithIds.put(ViewIds.secondTextView, 6);
        sViewsWithIds.put(ViewIds.middleView, 7);
        sViewsWithIds.put(ViewIds.bottomView, 8);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces this with 0x1 before
     * the instance is returned.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    public ItemNaviSeriesComingSoonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                null, sViewsWithIds));
    }
    private ItemNaviSeriesComingSoonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order passed: contentLayout (2), cardView (3), imageView (4), middleView (7),
        // secondTextView (6), textView (5), bottomView (8), topView (1). Swapping the two TextView
        // or the three View slots would compile and silently mislabel views.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (CardView) bindings[3], (ImageView) bindings[4],
                (View) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (View) bindings[8], (View) bindings[1]);
        mRoot = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        mRoot.setTag(null);
        setRootTag(root);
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
     * Any nonzero bit counts as pending. Only executeBindings() clears them.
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
