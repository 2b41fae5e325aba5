/*
 * Feeds a RecyclerView with one header row, one row per entry of items and one trailing row, and
 * picks a holder type by position. Each holder gets its content from bindings made when it is
 * created, because onBindViewHolder writes nothing per position.
 */
package app.detail;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DetailAdapter extends RecyclerView.Adapter {
    private final LifecycleOwner owner;
    private final ProfileViewModel vmDetail;
    /**
     * Starts as an empty list, which leaves just the header and trailing rows.
     */
    private List items;

    public DetailAdapter(LifecycleOwner owner, ProfileViewModel vmDetail) {
        super();
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(vmDetail, "vmDetail");
        this.owner = owner;
        this.vmDetail = vmDetail;
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header at 0 and the trailing row at items.size() + 1.
        return items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with three items: position 0 is TEXT, 1 to 3 are SIMPLE and 4 is BOUND. With no
        // items, position 1 is already BOUND.
        if (position == 0) {
            return LayoutIds.TEXT;
        } else if (1 <= position && position <= items.size()) {
            return LayoutIds.SIMPLE;
        } else {
            return LayoutIds.BOUND;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        if (viewType == LayoutIds.TEXT) {
            // The mask marks which argument takes its default. 8 marks the fourth argument (the
            // binding) in the text and bound holders, and 2 marks the second in SimpleViewHolder,
            // so each null is replaced by a freshly inflated binding.
            return new TextViewHolder(parent, owner, vmDetail, null, 8, null);
        } else if (viewType == LayoutIds.SIMPLE) {
            return new SimpleViewHolder(parent, null, 2, null);
        } else {
            // Any view type other than TEXT or SIMPLE falls through to the bound holder.
            return new BoundViewHolder(parent, owner, vmDetail, null, 8, null);
        }
    }
}
