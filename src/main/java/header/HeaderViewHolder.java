/*
 * Builds the drama tab's header row. The constructor takes or inflates a MovieListBinding and
 * wires its four lists, each to its own adapter, through HomeFragment.setupSection. bind reads the
 * current values of the activity's NewsViewModel and routes each non-null list to the setter of
 * its section. The popular section is a one-item adapter that redraws from the popular field; the
 * other three sections hand their lists to their adapters' submitList.
 */
package header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardBindingBase;
import app.binding.MovieListBinding;
import app.binding.PopularHeaderBinding;
import app.news.NewsViewModel;
import app.drama.ui.CategoryNavAdapter;
import app.drama.ui.RankingAdapter;
import app.drama2.ComingSoonDrama;
import app.drama2.DramaSummary;
import app.drama2.LatestDrama;
import app.drama2.RankingDrama;
import app.home.HomeFragment;
import app.home.MenuType;
import app.ranking.DramaRankingViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import popular.PopularHeaderViewHolder;

/**
 * The drama tab's header in four sections: the popular cards, the new releases, the category rows
 * and the coming-soon cards, fed by NewsViewModel.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    private final MovieListBinding binding;
    /**
     * Starts as an empty list, so if the single popular row is bound before setSectionOne runs,
     * bindItems gets an empty list rather than null.
     */
    private List<RankingDrama> popular = CollectionsKt.emptyList();
    private final RecyclerView.Adapter<PopularHeaderViewHolder> popularAdapter = new RecyclerView.Adapter<PopularHeaderViewHolder>() {
        // One row holding every popular card.
        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public PopularHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PopularHeaderViewHolder(PopularHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(PopularHeaderViewHolder holder, int position) {
            // Reads the field when the row is bound, so setSectionOne only has to replace the list
            // and refresh position 0.
            holder.bindItems(popular);
        }
    };
    private final RankingAdapter latestAdapter = new RankingAdapter();
    private final CategoryNavAdapter categoryAdapter = new CategoryNavAdapter();
    private final ComingSoonAdapter comingSoonAdapter = new ComingSoonAdapter();

    /** Default-argument bridge: bit 4 of the mask means the binding is inflated here. */
    public HeaderViewHolder(LayoutInflater inflater, ViewGroup parent, MovieListBinding binding,
                            int mask, DefaultConstructorMarker marker) {
        // A mask value of 4 marks the binding argument as defaulted. For example, mask 4 ignores
        // the binding passed in and inflates a new one, while mask 0 uses the one given.
        this(inflater, parent, (mask & 4) != 0 ? MovieListBinding.inflate(inflater, parent, false) : binding);
    }

    public HeaderViewHolder(LayoutInflater inflater, ViewGroup parent, MovieListBinding binding) {
        // The binding's root becomes itemView, which bind later uses to reach the hosting
        // activity.
        super(binding.getRoot());
        this.binding = binding;
        // Each call passes the list, its adapter and orientation, then the section's panel and
        // menu type, and the tab name.
        HomeFragment.setupSection(binding.firstList, popularAdapter, LinearLayoutManager.VERTICAL, binding.firstPanel, MenuType.POPULAR, "drama");
        HomeFragment.setupSection(binding.secondList, latestAdapter, LinearLayoutManager.HORIZONTAL, binding.secondPanel, MenuType.NEW_RELEASE, "drama");
        // Each category row has its own "more".
        HomeFragment.setupSection(binding.thirdList, categoryAdapter, LinearLayoutManager.VERTICAL, null, null, "drama");
        // The fourth list is paired with binding.thirdPanel, because the category section above
        // takes no panel.
        HomeFragment.setupSection(binding.fourthList, comingSoonAdapter, LinearLayoutManager.HORIZONTAL, binding.thirdPanel, MenuType.COMING_SOON, "drama");
    }


    /**
     * Shows what the activity's NewsViewModel holds now; later values arrive through the
     * section setters while this holder is attached.
     */
    public final void bind() {
        Context ctx = itemView.getContext();
        // Only a FragmentActivity can scope the view model; with any other context the sections
        // keep what they show.
        if (!(ctx instanceof FragmentActivity)) return;
        // A ViewModelProvider on the activity hands back the NewsViewModel instance already held
        // for that activity, or creates it once.
        NewsViewModel vm = new ViewModelProvider((FragmentActivity) ctx).get(NewsViewModel.class);
        // Each section is set only when its LiveData already has a value, so a section not yet
        // loaded keeps its current content. The raw List casts pass the values on unchecked.
        if (vm.getPopularNews().getValue() != null) setSectionOne((List) vm.getPopularNews().getValue());
        if (vm.getLatestNews().getValue() != null) setSectionTwo((List) vm.getLatestNews().getValue());
        if (vm.getCategories().getValue() != null) setSectionThree((List) vm.getCategories().getValue());
        if (vm.getComingSoon().getValue() != null) setSectionFour((List) vm.getComingSoon().getValue());
    }

    public final void setSectionOne(List<RankingDrama> items) {
        popular = items;
        // The list is not diffed; the single row is rebound with the whole new list.
        popularAdapter.notifyItemChanged(0);
    }

    /** New releases are shown as the poster-and-title cards of DramaSummary. */
    public final void setSectionTwo(List<LatestDrama> items) {
        // Copies only the id, title and poster. An empty input submits an empty list, which clears
        // the section.
        List<DramaSummary> out = new ArrayList<>();
        for (LatestDrama d : items) {
            out.add(new DramaSummary(d.getDramaId(), d.getTitle(), d.getPosterUrl()));
        }
        latestAdapter.submitList(out);
    }

    public final void setSectionThree(List items) {
        categoryAdapter.submitList(items);
    }

    public final void setSectionFour(List items) {
        comingSoonAdapter.submitList(items);
    }

    /** Coming-soon cards, matched by drama id. */
    static final class ComingSoonAdapter extends ListAdapter<ComingSoonDrama, DramaRankingViewHolder> {
        ComingSoonAdapter() {
            super(new DiffUtil.ItemCallback<ComingSoonDrama>() {
                @Override
                public boolean areItemsTheSame(ComingSoonDrama oldItem, ComingSoonDrama newItem) {
                    // Cards with the same drama id count as the same item, so a changed title or
                    // date updates that card rather than removing and re-inserting it.
                    return oldItem.getDramaId() == newItem.getDramaId();
                }

                @Override
                public boolean areContentsTheSame(ComingSoonDrama oldItem, ComingSoonDrama newItem) {
                    // Equality by equals decides whether a card that kept its id gets rebound.
                    return oldItem.equals(newItem);
                }
            });
        }

        @Override
        public DramaRankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DramaRankingViewHolder(CardBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(DramaRankingViewHolder holder, int position) {
            // getItem reads from the list last submitted through setSectionFour.
            holder.bind(getItem(position));
        }
    }
}
