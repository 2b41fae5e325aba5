/*
 * Feeds a RecyclerView with RankingDrama items, each shown as a card inflated from
 * CardFrameBinding and filled in by DramaRankingViewHolder along with its one-based rank. When a
 * new list is submitted, the ListAdapter uses DiffCallback to compute the changes: items match by
 * drama id, and their contents match by equals.
 */
package app.ranking3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.CardFrameBinding;
import app.drama2.RankingDrama;

import kotlin.collections.CollectionsKt;

public final class DramaRankingAdapter extends ListAdapter<RankingDrama, DramaRankingViewHolder> {
    public DramaRankingAdapter() {
        super(new DiffCallback());
    }

    @Override
    public void onBindViewHolder(DramaRankingViewHolder dramaRankingViewHolder, int position) {
        // Ranks shown to the user start at 1
        dramaRankingViewHolder.bind(CollectionsKt.getOrNull(getCurrentList(), position), position + 1);
    }

    @Override
    public DramaRankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardFrameBinding binding = CardFrameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DramaRankingViewHolder(binding);
    }

    public static final class DiffCallback extends DiffUtil.ItemCallback<RankingDrama> {
        @Override
        public boolean areItemsTheSame(RankingDrama oldItem, RankingDrama newItem) {
            // Identity rests only on the drama id, so an entry whose other fields change counts as
            // the same item with changed contents.
            return oldItem.getDramaId() == newItem.getDramaId();
        }

        @Override
        public boolean areContentsTheSame(RankingDrama oldItem, RankingDrama newItem) {
            return oldItem.equals(newItem);
        }
    }
}
