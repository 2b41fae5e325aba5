/*
 * Feeds a list of RankingDrama items to a RecyclerView as ranked poster cards. ListAdapter holds
 * the current list and uses RankingDiffCallback to work out item changes. onCreateViewHolder
 * inflates one CardFrameBinding per holder, and onBindViewHolder passes each item with its 1-based
 * rank to RankingViewHolder.bind.
 */
package app.ranking.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.CardFrameBinding;
import kotlin.collections.CollectionsKt;
import app.drama2.RankingDrama;

import java.util.List;

public final class RankingAdapter extends ListAdapter<RankingDrama, RankingViewHolder> {
    /**
     * Two items are the same entry when their drama ids match, and unchanged when equals holds. So
     * a drama whose fields change keeps its row and is rebound, not removed and re-added.
     */
    public static final class RankingDiffCallback extends DiffUtil.ItemCallback<RankingDrama> {
        @Override
        public boolean areContentsTheSame(RankingDrama oldItem, RankingDrama newItem) {
            return sameContent(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(RankingDrama oldItem, RankingDrama newItem) {
            return sameItem(oldItem, newItem);
        }

        public boolean sameItem(RankingDrama oldItem, RankingDrama newItem) {
            // Compares getDramaId() values with ==. Two different dramas with the same id would be
            // treated as one row.
            return oldItem.getDramaId() == newItem.getDramaId();
        }

        public boolean sameContent(RankingDrama oldItem, RankingDrama newItem) {
            // Goes by RankingDrama.equals, so what counts as a change depends on how that class
            // defines equality.
            return oldItem.equals(newItem);
        }
    }

    public RankingAdapter() {
        super(new RankingDiffCallback());
    }

    /**
     * getOrNull gives null for a position outside the list, and bind then draws an empty poster
     * rather than throwing. For example, position 2 looks up the third item and shows it as rank
     * 3.
     */
    public void bindItem(RankingViewHolder holder, int position) {
        List list = getCurrentList();
        // ranks are shown starting at 1
        holder.bind((RankingDrama) CollectionsKt.getOrNull(list, position), position + 1);
    }

    @Override
    public RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        CardFrameBinding itemBinding = CardFrameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RankingViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RankingViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
