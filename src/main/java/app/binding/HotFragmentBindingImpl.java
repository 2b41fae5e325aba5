/*
 * Builds a binding for a hot-screen view tree: mapBindings fills an eighteen-slot array with the
 * root and seventeen id-mapped children, and the private constructor casts them, hands them to the
 * superclass, then marks the binding dirty. No variables are bound, so executeBindings only resets
 * the flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import movie.mov.app.ui.navi.home.hot.header.banner.CustomBannerView;
import app.res.ViewIds;

public class HotFragmentBindingImpl extends HotHeaderBinding {

	public HotFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Eighteen slots: slot 0 for the root plus one for each indexMap entry, so the count
		// covers the highest index, 17.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, indexMap));
	}

	private HotFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] result) {
		// The slot order differs from indexMap order; for example, the first LinearLayout argument
		// is slot 14, id firstSectionLayout, and the first RecyclerView argument is slot 16, id
		// secondRecycler.
		super(bindingComponent, root, 0, (CustomBannerView) result[1], (LinearLayout) result[14], (LinearLayout) result[2], (LinearLayout) result[17],
			(LinearLayout) result[11], (LinearLayout) result[5], (LinearLayout) result[8], (RecyclerView) result[16], (RecyclerView) result[4],
			(RecyclerView) result[13], (RecyclerView) result[7], (RecyclerView) result[10], (ConstraintLayout) result[15], (ConstraintLayout) result[3],
			(ConstraintLayout) result[12], (ConstraintLayout) result[6], (ConstraintLayout) result[9]);

		this.rootLayout = (ConstraintLayout) result[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		// Sets the flags to 1 and requests the first bind pass.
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
		// Nothing observable is bound, so changes never trigger a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	private final ConstraintLayout rootLayout;
	private long dirtyFlags = 0xffffffffffffffffL;
	private static final SparseIntArray indexMap = new SparseIntArray();

	static {
		// Keys are view ids and values are slot indexes in the array that mapBindings returns.
		indexMap.put(ViewIds.bannerView, 1);
		indexMap.put(ViewIds.secondSectionLayout, 2);
		indexMap.put(ViewIds.secondPanelLayout, 3);
		indexMap.put(ViewIds.thirdRecycler, 4);
		indexMap.put(ViewIds.sixthSectionLayout, 5);
		indexMap.put(ViewIds.fifthPanelLayout, 6);
		indexMap.put(ViewIds.sixthRecycler, 7);
		indexMap.put(ViewIds.seventhSectionLayout, 8);
		indexMap.put(ViewIds.sixthPanelLayout, 9);
		indexMap.put(ViewIds.seventhRecycler, 10);
		indexMap.put(ViewIds.fourthSectionLayout, 11);
		indexMap.put(ViewIds.thirdPanelLayout, 12);
		indexMap.put(ViewIds.fourthRecycler, 13);
		indexMap.put(ViewIds.firstSectionLayout, 14);
		indexMap.put(ViewIds.firstPanelLayout, 15);
		indexMap.put(ViewIds.secondRecycler, 16);
		indexMap.put(ViewIds.thirdSectionLayout, 17);
	}
}
