/*
 * Turns an inflated card layout into a binding: mapBindings fills a five-slot array with the root
 * and four id-mapped children, and the private constructor casts them and passes them to the
 * superclass before flagging everything dirty. The flag cycle is minimal: invalidateAll sets the
 * flag and requests a rebind, and executeBindings only clears it.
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

import app.res.ViewIds;

public class CardItemBindingImpl extends ItemDramaRankingBinding {

	public CardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Chaining through this(...) lets mapBindings run before super, whose arguments come from
		// the array it returns.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, indexMap));
	}

	private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] result) {
		// The slots are passed in the order 1, 2, 4, 3.
		super(bindingComponent, root, 0, (CardView) result[1], (ImageView) result[2], (LinearLayout) result[4], (TextView) result[3]);

		this.rootLayout = (ConstraintLayout) result[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);

		// Overwrites the all-ones initial flags with 1 and schedules a bind pass, which only
		// clears them.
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
		// Slot 0 holds the root layout, so child ids start at 1.
		indexMap.put(ViewIds.itemCard, 1);
		indexMap.put(ViewIds.posterImage, 2);
		indexMap.put(ViewIds.titleText, 3);
		indexMap.put(ViewIds.contentLayout, 4);
	}
}
