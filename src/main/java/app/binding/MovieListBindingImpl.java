/*
 * Builds a MovieListBinding from an inflated tree: mapBindings fills a twelve-slot array from the
 * root and eleven id-mapped children, and the private constructor casts each slot to the field it
 * feeds. The rest is a minimal dirty-flag cycle with no bound variables, so a bind pass only
 * clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public class MovieListBindingImpl extends MovieListBinding {

	public MovieListBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, indexMap));
	}

	private MovieListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] result) {
		// Field to id through the slots: firstSection takes slot 8 (firstSectionLayout),
		// secondSection 11 (thirdSectionLayout), thirdSection 4 (fourthSectionLayout) and
		// fourthSection 1 (fifthSectionLayout); the lists take slots 7, 10, 6, 3 and the panels 9,
		// 5, 2.
		super(bindingComponent, root, 0, (LinearLayout) result[8], (LinearLayout) result[11], (LinearLayout) result[4], (LinearLayout) result[1],
			(RecyclerView) result[7], (RecyclerView) result[10], (RecyclerView) result[6], (RecyclerView) result[3], (ConstraintLayout) result[9],
			(ConstraintLayout) result[5], (ConstraintLayout) result[2]);

		this.rootLayout = (ConstraintLayout) result[0];
		// Clears the tag that mapping read from the root, then setRootTag stores this binding on
		// the root view.
		this.rootLayout.setTag(null);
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

	private final ConstraintLayout rootLayout;
	private long dirtyFlags = 0xffffffffffffffffL;
	private static final SparseIntArray indexMap = new SparseIntArray();

	static {
		indexMap.put(ViewIds.fifthSectionLayout, 1);
		indexMap.put(ViewIds.fourthPanelLayout, 2);
		indexMap.put(ViewIds.fifthRecycler, 3);
		indexMap.put(ViewIds.fourthSectionLayout, 4);
		indexMap.put(ViewIds.thirdPanelLayout, 5);
		indexMap.put(ViewIds.fourthRecycler, 6);
		indexMap.put(ViewIds.firstRecycler, 7);
		indexMap.put(ViewIds.firstSectionLayout, 8);
		indexMap.put(ViewIds.firstPanelLayout, 9);
		indexMap.put(ViewIds.secondRecycler, 10);
		indexMap.put(ViewIds.thirdSectionLayout, 11);
	}
}
