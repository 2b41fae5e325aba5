/*
 * Feeds a RecyclerView from a list of RankItem rows, and DramaDiffCallback decides which rows
 * changed when a new list is submitted. getItemViewType maps each item subclass to a layout id,
 * and onCreateViewHolder maps that id back to a holder class. onBindViewHolder then dispatches on
 * the holder's class rather than on the item. On attach, a holder inside a staggered grid gets
 * full or single span according to its view type.
 */
package app.animations;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.banner.BannerViewHolder;

import app.res.LayoutIds;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class DramaAdapter extends ListAdapter<RankItem, RecyclerView.ViewHolder> {
    public DramaAdapter() {
        super(new DramaDiffCallback());
    }

    @Override
    public int getItemViewType(int position) {
        // getItem reads the list last applied by submitList, so the type follows whatever row is
        // now at this position.
        RankItem rankItem = (RankItem) getItem(position);

        if ((rankItem instanceof RankItem.LoadingItem)) {
            return LayoutIds.LOADING;

        } else if ((rankItem instanceof RankItem.DramaItem)) {
            return LayoutIds.DRAMA;

        } else if ((rankItem instanceof RankItem.RecommendItem)) {
            return LayoutIds.RECOMMEND;

        } else {
            // Reached only for a RankItem that is none of the three nested subclasses; the adapter
            // then fails instead of choosing a layout.
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder fHolder, int position) {
        Intrinsics.checkNotNullParameter(fHolder, "holder");
        // Both stay null; they are the fallback handed to bind when the item at the position is
        // not of the subclass the holder expects.
        RankItem.RecommendItem recommendItem = null;
        RankItem.DramaItem dramaItem = null;
        // The header holder is not given its row's item; it is only told to refresh.
        if ((fHolder instanceof BannerViewHolder)) {
            ((BannerViewHolder) fHolder).refresh();

        } else if ((fHolder instanceof RecommendViewHolder)) {
            Object item = getItem(position);
            ((RecommendViewHolder) fHolder).bind((item instanceof RankItem.RecommendItem) ? (RankItem.RecommendItem) item : recommendItem);

        } else if ((fHolder instanceof DramaRankingViewHolder)) {
            Object item2 = getItem(position);
            ((DramaRankingViewHolder) fHolder).bind((item2 instanceof RankItem.DramaItem) ? (RankItem.DramaItem) item2 : dramaItem);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());

        // The loading view type is shown with a BannerViewHolder, the header that RankingFragment
        // looks for at adapter position 0.
        if (viewType == LayoutIds.LOADING) {
            Intrinsics.checkNotNull(layoutInflaterFrom);
            return new BannerViewHolder(layoutInflaterFrom, parent, null, 4, null);
        }
        if (viewType == LayoutIds.RECOMMEND) {
            Intrinsics.checkNotNull(layoutInflaterFrom);
            return new RecommendViewHolder(layoutInflaterFrom, parent, null, 4, null);
        }

        // Every other view type, DRAMA included, falls through to a drama card; with mask 4 its
        // constructor inflates a new CardImageLinearBinding that is not attached to parent.
        Intrinsics.checkNotNull(layoutInflaterFrom);
        return new DramaRankingViewHolder(layoutInflaterFrom, parent, null, 4, null);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // A header coming back from the recycler's cache is not bound again, so it reads the
        // sections that arrived while it was off screen.
        if (holder instanceof BannerViewHolder) ((BannerViewHolder) holder).refresh();
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // The cast yields null when the layout manager is not a StaggeredGridLayoutManager, and
        // the span step is then skipped.
        StaggeredGridLayoutManager.LayoutParams staggeredParams = layoutParams instanceof StaggeredGridLayoutManager.LayoutParams ? (StaggeredGridLayoutManager.LayoutParams) layoutParams : null;

        // The loading item spans the full width of the grid.
        if (staggeredParams != null) {
            // Any other type gets false, so it takes one of the two columns RankingFragment sets
            // up.
            staggeredParams.setFullSpan(holder.getItemViewType() == LayoutIds.LOADING);
        }
    }
}
