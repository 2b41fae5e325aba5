/*
 * Binds a recommendation item that has no data expressions; it finds one LinearLayout by id and
 * passes it to RecommendBinding. Its only state is one dirty bit, which invalidateAll sets and
 * executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.ViewIds;

public class ItemNaviHomeHotRecommendBinding extends RecommendBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.listLayout, 1);
    }
    private long mDirtyFlags = -1L;

    public ItemNaviHomeHotRecommendBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and listLayout at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                null, sViewsWithIds));
    }

    private ItemNaviHomeHotRecommendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; the view at slot 1 must be a LinearLayout or the cast fails.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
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
        // No fields exist to change, so false.
        return false;
    }
}
