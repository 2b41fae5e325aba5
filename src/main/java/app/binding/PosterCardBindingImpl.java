/*
 * Builds a PosterCardBinding from an inflated tree: mapBindings fills a seven-slot array with the
 * root and six id-mapped children, which the private constructor casts and passes to the
 * superclass. The dirty flag starts as all ones, is set to 1 by invalidateAll and is cleared by
 * executeBindings, which binds nothing else.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class PosterCardBindingImpl extends PosterCardBinding {

	public PosterCardBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, indexMap));
	}

	private PosterCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] result) {
		// The bottom divider sits in slot 1 but is the last argument, after the top divider from
		// slot 6.
		super(bindingComponent, root, 0, (ConstraintLayout) result[2], (CardView) result[3], (ImageView) result[4], (TextView) result[5], (View) result[6],
			(View) result[1]);

		this.rootLayout = (ConstraintLayout) result[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		// Requests the first bind pass once all fields are set.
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
		// Slot numbers must stay below the seven passed to mapBindings.
		indexMap.put(ViewIds.bottomDivider, 1);
		indexMap.put(ViewIds.containerLayout, 2);
		indexMap.put(ViewIds.cardView, 3);
		indexMap.put(ViewIds.posterImage, 4);
		indexMap.put(ViewIds.titleText, 5);
		indexMap.put(ViewIds.topDivider, 6);
	}
}
