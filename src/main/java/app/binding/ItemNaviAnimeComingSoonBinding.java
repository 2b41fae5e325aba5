/*
 * Binds a ranking list item that has no data expressions; it finds seven views by id and passes
 * them to RankingItemBinding. mDirtyFlags has one meaningful bit, which invalidateAll sets and
 * executeBindings clears. No fields are observed, so the views are never updated from here after
 * construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.ViewIds;

public class ItemNaviAnimeComingSoonBinding extends RankingItemBinding {
    /**
     * Ids map to slots 1 to 7, in the same order as the view arguments of the superclass
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.rankingItemInnerRoot, 1);
        sViewsWithIds.put(ViewIds.rankingItemInnerImage, 2);
        sViewsWithIds.put(ViewIds.rankingItemInnerText, 3);
        sViewsWithIds.put(ViewIds.rankingItemInnerDate, 4);
        sViewsWithIds.put(ViewIds.rankingItemInnerLikeButton, 5);
        sViewsWithIds.put(ViewIds.vStartPadding, 6);
        sViewsWithIds.put(ViewIds.vEndPadding, 7);
    }
    private long mDirtyFlags = -1L;

    public ItemNaviAnimeComingSoonBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus the seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                null, sViewsWithIds));
    }

    private ItemNaviAnimeComingSoonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; each slot is cast to the type the superclass expects, so a layout
        // with a different view type under one of these ids fails here.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The bind this schedules only clears the dirty bit.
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever requests a rebind.
        return false;
    }
}
