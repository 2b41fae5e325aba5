/*
 * Feeds the hot list from DramaItem lists handed to submitList and uses the diff callback to
 * update rows. Each item's subtype picks a layout id, that id picks the holder to create, and
 * binding casts the item back for the holder's bind. The banner header is bound again each time it
 * is attached, and it is the only row made to span both staggered columns.
 */
package app.drama.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.res.LayoutIds;

import banner.BannerViewHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * RecyclerView adapter with multiple item view types:
 *  - Banner: header holder with a CustomBannerView, spanning the full width
 *  - Drama: movie card with poster + title + tags
 *  - Recommend: row of recommended dramas
 */
public final class HomeAdapter extends ListAdapter<DramaItem, RecyclerView.ViewHolder> {

    public HomeAdapter() {
        // Diffing runs against the list submitted before, and submitting the same list object
        // again does nothing, so changes must arrive as a new list.
        super(new DramaDiffCallback());
    }

    @Override
    public int getItemViewType(int position) {
        DramaItem item = (DramaItem) getItem(position);
        if (item instanceof DramaItem.Banner) {
            return LayoutIds.LAYOUT_BANNER;
        }
        if (item instanceof DramaItem.Drama) {
            return LayoutIds.LAYOUT_DRAMA;
        }
        if (item instanceof DramaItem.Recommend) {
            return LayoutIds.LAYOUT_RECOMMEND;
        }
        // Reached only by a DramaItem subclass other than the three handled here, which then
        // throws during layout.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder's type, not the view type, chooses the branch; the banner binds without an
        // item because the fragment pushes its section data to it directly.
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).bind();
            return;
        }
        if (holder instanceof RecommendViewHolder) {
            Object item = getItem(position);
            // If the holder and the item do not match, the holder gets null and shows an empty
            // row.
            DramaItem.Recommend recommend = item instanceof DramaItem.Recommend ? (DramaItem.Recommend) item : null;
            ((RecommendViewHolder) holder).bind(recommend);
            return;
        }
        if (holder instanceof DramaRankingViewHolder) {
            Object item2 = getItem(position);
            DramaItem.Drama drama = item2 instanceof DramaItem.Drama ? (DramaItem.Drama) item2 : null;
            ((DramaRankingViewHolder) holder).bind(drama);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == LayoutIds.LAYOUT_BANNER) {
            Intrinsics.checkNotNull(inflater);
            return new BannerViewHolder(inflater, parent, null, 4, null);
        }
        if (viewType == LayoutIds.LAYOUT_RECOMMEND) {
            Intrinsics.checkNotNull(inflater);
            return new RecommendViewHolder(inflater, parent, null, 4, null);
        }
        Intrinsics.checkNotNull(inflater);
        // Any view type other than banner and recommend falls through to the drama card.
        return new DramaRankingViewHolder(inflater, parent, null, 4, null);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // A header coming back from the recycler's cache is not bound again, so it reads the
        // sections that arrived while it was off screen.
        if (holder instanceof BannerViewHolder) ((BannerViewHolder) holder).bind();
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams lp =
                layoutParams instanceof StaggeredGridLayoutManager.LayoutParams
                        ? (StaggeredGridLayoutManager.LayoutParams) layoutParams : null;
        // The layout params have this type only when the recycler uses a staggered grid; with any
        // other layout manager the span is left alone.
        if (lp != null) {
            // Only the banner spans both columns.
            lp.setFullSpan(holder.getItemViewType() == LayoutIds.LAYOUT_BANNER);
        }
    }
}
