/*
 * Feeds HomeCategory rows to a RecyclerView and diffs each list submitted to the ListAdapter base,
 * so only changed rows are rebound. Each row inflates a ContentRecyclerBinding into a
 * CategoryNavViewHolder, which owns its own inner drama list. Binding looks up the item at the
 * position in the current list and hands it to that holder.
 */
package app.drama.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContentRecyclerBinding;

import app.drama2.HomeCategory;

import java.util.List;
import java.util.Objects;

/**
 * Adapter for drama category rows.
 */
public final class CategoryNavAdapter extends ListAdapter {

    /**
     * Item callback for category rows: categoriesEqual compares id, title and drama list, while
     * hasSameId compares only the id.
     */
    public static final class CategoryDiffCallback extends DiffUtil.ItemCallback {

        /**
         * Returning false for a pair that shares an id makes DiffUtil rebind that row in place.
         * For example, id 5 with a changed title keeps its place and is bound again.
         */
        @Override
        public boolean areContentsTheSame(final Object oldItem, final Object newItem) {
            return categoriesEqual((HomeCategory) oldItem, (HomeCategory) newItem);
        }

        @Override
        public boolean areItemsTheSame(final Object oldItem, final Object newItem) {
            return hasSameId((HomeCategory) oldItem, (HomeCategory) newItem);

        }

        public boolean categoriesEqual(HomeCategory oldItem, HomeCategory newItem) {
            // The drama lists are compared with their own equals, so a change to any drama in the
            // nested list marks the whole category as changed.
            return Objects.equals(oldItem.getId(), newItem.getId()) && Objects.equals(oldItem.getTitle(), newItem.getTitle()) && Objects.equals(oldItem.getDramas(), newItem.getDramas());
        }

        public boolean hasSameId(HomeCategory oldItem, HomeCategory newItem) {
            // Because this uses Objects.equals, two categories that both have a null id count as
            // the same item.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }
    }

    public CategoryNavAdapter() {
        super(new CategoryDiffCallback());
    }

    @Override
    public CategoryNavViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The parent is passed so the row layout's params apply, and attachToParent is false
        // because RecyclerView adds the view itself.
        final ContentRecyclerBinding binding = ContentRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryNavViewHolder(binding);
    }

    public void bindItem(CategoryNavViewHolder holder, final int position) {
        final List list = getCurrentList();
        // Out-of-range positions bind a null item
        holder.bind((HomeCategory) (position >= 0 && position < list.size() ? list.get(position) : null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItem((CategoryNavViewHolder) holder, position);
    }
}
