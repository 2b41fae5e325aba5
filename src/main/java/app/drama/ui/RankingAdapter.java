/*
 * Feeds one category's DramaSummary items to the horizontal list inside a category row and diffs
 * each submitted list on the ListAdapter base. Each item inflates a CardImageTextBinding into a
 * RankingViewHolder. Binding picks the item at the position from the current list.
 */
package app.drama.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardImageTextBinding;

import app.drama2.DramaSummary;

import java.util.List;
import java.util.Objects;

/**
 * Adapter for the dramas within a category row.
 */
public final class RankingAdapter extends ListAdapter {

    /**
     * Item callback for dramas: rankingsEqual compares the whole DramaSummary with equals, while
     * hasSameId compares only dramaId.
     */
    public static final class RankingDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public boolean areContentsTheSame(final Object oldItem, final Object newItem) {
            // Full equality relies on DramaSummary.equals. Summaries that are equal leave the card
            // unbound, so any field it leaves out of equals won't refresh the card.
            return rankingsEqual((DramaSummary) oldItem, (DramaSummary) newItem);
        }

        @Override
        public boolean areItemsTheSame(final Object oldItem, final Object newItem) {
            return hasSameId((DramaSummary) oldItem, (DramaSummary) newItem);

        }

        public boolean rankingsEqual(final DramaSummary oldItem, final DramaSummary newItem) {
            return Objects.equals(oldItem, newItem);
        }

        public boolean hasSameId(final DramaSummary oldItem, final DramaSummary newItem) {
            // Ids are compared with ==. For example, old id 12 and new id 12 with a new title are
            // the same item, and areContentsTheSame then decides whether the card is rebound.
            return oldItem.getDramaId() == newItem.getDramaId();
        }
    }

    public RankingAdapter() {
        super(new RankingDiffCallback());
    }

    @Override
    public RankingViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The parent is passed for layout params, and attachToParent is false because RecyclerView
        // adds the card itself.
        final CardImageTextBinding binding = CardImageTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RankingViewHolder(binding);
    }

    public void bindItem(RankingViewHolder holder, final int position) {
        final List list = getCurrentList();
        // Out-of-range positions bind a null item
        holder.bind((DramaSummary) (position >= 0 && position < list.size() ? list.get(position) : null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItem((RankingViewHolder) holder, position);
    }
}
