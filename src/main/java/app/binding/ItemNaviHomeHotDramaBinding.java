/*
 * Binds a hot drama card that has no data expressions; it finds the card, poster, tags layout and
 * title by id and passes them to DramaRankingBinding. invalidateAll sets one dirty bit and
 * schedules a bind whose only effect is clearing it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.ViewIds;

public class ItemNaviHomeHotDramaBinding extends DramaRankingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers 1 to 4 match the order of the superclass constructor's view arguments.
        sViewsWithIds.put(ViewIds.cardView, 1);
        sViewsWithIds.put(ViewIds.posterImage, 2);
        sViewsWithIds.put(ViewIds.tagsLayout, 3);
        sViewsWithIds.put(ViewIds.titleText, 4);
    }
    private long mDirtyFlags = -1L;

    public ItemNaviHomeHotDramaBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }

    private ItemNaviHomeHotDramaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; each slot is cast to the type the superclass expects, so a layout
        // with a different view type under one of these ids fails here.
        super(bindingComponent, root, 0, (CardView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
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
        // No observed fields, so no rebind is ever requested from here.
        return false;
    }
}
