/*
 * Binds a container layout whose root view is its only mapped view: mapBindings fills a one-slot
 * array, and that root goes to the superclass as its LinearLayout. No variables are bound, so a
 * binding pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class ContainerBindingImpl extends PopularHeaderBinding {

	public ContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
		// One slot, for the root; indexMap is null because no child is mapped by id.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, indexMap));
	}

	private ContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] result) {
		super(bindingComponent, root, 0, (LinearLayout) result[0]);

		this.container.setTag(null);
		this.setRootTag(root);

		this.invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	private long dirtyFlags = 0xffffffffffffffffL;
	private static final SparseIntArray indexMap = null;
}
