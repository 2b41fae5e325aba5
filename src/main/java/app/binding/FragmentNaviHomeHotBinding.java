/*
 * Data-binding implementation for the hot tab's fragment layout. It binds the RecyclerView with id
 * recyclerView into FragmentHotBinding's recycler field. It observes no fields and has no
 * expressions, so executeBindings only clears the dirty flags. setViewModel stores the
 * SearchViewModel for getViewModel without requesting a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.drama.ui2.SearchViewModel;
import androidx.recyclerview.widget.RecyclerView;
import app.res.ViewIds;

public class FragmentNaviHomeHotBinding extends FragmentHotBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.recyclerView, 1);
    }
    /**
     * Bit 0x1 stands for the whole layout. The constructor's invalidateAll replaces the all-ones
     * start.
     */
    private long mDirtyFlags = -1L;

    public FragmentNaviHomeHotBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                null, sViewsWithIds));
    }

    private FragmentNaviHomeHotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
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
    public void setViewModel(SearchViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so changes never call for a
        // rebind.
        return false;
    }
}
