/*
 * Shows one category row: a title, a horizontal list of that category's dramas, and a clickable
 * bottom area. The inner RankingAdapter and its layout manager are set up once per holder. Each
 * bind swaps the title, the click listener and the drama list for the new category. A click on the
 * bottom area reports the category to the activity-scoped HomeViewModel.
 */
package app.drama.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContentRecyclerBinding;

import app.drama2.HomeCategory;

import app.pageview.HomeViewModel;

import app.home.MenuType;

/**
 * ViewHolder for a drama category row with a horizontal list of dramas.
 */
public final class CategoryNavViewHolder extends RecyclerView.ViewHolder {

    private final ContentRecyclerBinding binding;
    private final RankingAdapter rankingAdapter;

    public CategoryNavViewHolder(ContentRecyclerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The inner adapter lives as long as the holder, so a recycled row reuses it and only its
        // list changes on bind.
        this.rankingAdapter = new RankingAdapter();

        final RecyclerView recyclerView = binding.recyclerView;

        recyclerView.setAdapter(this.rankingAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        // This tells RecyclerView that changes to the drama list don't change the inner list's own
        // size.
        recyclerView.setHasFixedSize(true);
    }

    private static final void onNavClick(final CategoryNavViewHolder dramaCategoryNavViewHolder,
        final HomeCategory item,
        final View it) {
        // The position is only logged. It is RecyclerView.NO_POSITION when the holder is not
        // bound.
        Log.d("abc", "DramaCategoryNavViewHolder onClick position = " + dramaCategoryNavViewHolder.getBindingAdapterPosition());
        final Context context = it.getContext();
        // If the view's context is not itself a FragmentActivity, the click does nothing.
        final FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        final FragmentActivity fragmentActivity2 = fragmentActivity;
        if (fragmentActivity2 != null) {
            // Resolve the ViewModel from the hosting activity
            new ViewModelProvider(fragmentActivity2).get(HomeViewModel.class).onCategoryMoreClicked(MenuType.CATEGORY, "animation", String.valueOf(item != null ? item.getId() : null));
        }
    }

    public final void bind(final HomeCategory item) {
        final TextView textView = this.binding.textView;
        final String title = item != null ? item.getTitle() : null;
        textView.setText(title != null ? title : "");

        final CategoryNavViewHolder dramaCategoryNavViewHolder = this;
        // The listener is replaced on every bind, so a click reports the category bound last and
        // not one from before recycling.
        this.binding.bottomLayout.setOnClickListener(it -> onNavClick(dramaCategoryNavViewHolder, item, it));

        // submitList into the per-row adapter
        final RankingAdapter ad = this.rankingAdapter;
        // A null item submits null, which ListAdapter treats as clearing the inner list.
        ad.submitList(item != null ? item.getDramas() : null);
    }
}
