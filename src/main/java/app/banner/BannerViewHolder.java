/*
 * Builds the anime tab's header and keeps it filled. The four adapters are field initializers, so
 * all of them exist before the constructor hands each to HomeFragment.setupSection with its list,
 * direction, panel and menu type. refresh reads the current values from the activity's
 * AnimationViewModel and routes each through its setter. The setters only submit lists, so they
 * can also be called directly, in any order, after construction. New releases are the only section
 * whose items are converted before submission.
 */
package app.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.animations.AnimationViewModel;
import app.binding.RankingItemBinding;
import app.binding.SeriesBinding;
import app.drama.ui.CategoryNavAdapter;
import app.drama.ui.RankingAdapter;
import app.drama2.ComingSoonDrama;
import app.drama2.DramaSummary;
import app.drama2.LatestDrama;
import app.home.HomeFragment;
import app.home.MenuType;
import app.ranking2.DramaRankingViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The anime tab's header: the ranking, the new releases, the category rows and the coming-soon
 * cards, fed by AnimationViewModel.
 */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
    private final SeriesBinding binding;
    private final app.ranking.ui.RankingAdapter topAdapter = new app.ranking.ui.RankingAdapter();
    private final RankingAdapter recommendsAdapter = new RankingAdapter();
    private final CategoryNavAdapter categoryAdapter = new CategoryNavAdapter();
    private final ComingSoonAdapter dramasAdapter = new ComingSoonAdapter();

    /** Default-argument bridge: bit 4 of the mask means the binding is inflated here. */
    public BannerViewHolder(LayoutInflater inflater, ViewGroup parent, SeriesBinding binding,
                            int mask, DefaultConstructorMarker marker) {
        // With the bit clear, the given binding is used as is, so with mask 0 the caller must pass
        // a binding. attachToRoot is false because the RecyclerView adds the item view itself.
        this(inflater, parent, (mask & 4) != 0 ? SeriesBinding.inflate(inflater, parent, false) : binding);
    }

    public BannerViewHolder(LayoutInflater inflater, ViewGroup parent, SeriesBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Every section is tagged "animation". The ranking and new-release rows scroll sideways,
        // and each gets a panel and a MenuType.
        HomeFragment.setupSection(binding.firstList, topAdapter, LinearLayoutManager.HORIZONTAL, binding.firstPanel, MenuType.RANKING, "animation");
        HomeFragment.setupSection(binding.secondList, recommendsAdapter, LinearLayoutManager.HORIZONTAL, binding.secondPanel, MenuType.NEW_RELEASE, "animation");
        // Each category row has its own "more".
        HomeFragment.setupSection(binding.thirdList, categoryAdapter, LinearLayoutManager.VERTICAL, null, null, "animation");
        // Coming-soon cards go in fourthList and pair with thirdPanel; the category row above was
        // given no panel.
        HomeFragment.setupSection(binding.fourthList, dramasAdapter, LinearLayoutManager.HORIZONTAL, binding.thirdPanel, MenuType.COMING_SOON, "animation");
    }


    /**
     * Shows what the activity's AnimationViewModel holds now; later values arrive through the
     * setters while this holder is attached.
     */
    public final void refresh() {
        Context ctx = itemView.getContext();
        // Outside a FragmentActivity there is no view model to read, so the sections keep what
        // they hold.
        if (!(ctx instanceof FragmentActivity)) return;
        AnimationViewModel vm = new ViewModelProvider((FragmentActivity) ctx).get(AnimationViewModel.class);
        // A null value skips its section and leaves that adapter's previous list. The raw casts
        // pass the values on without checking their element types.
        if (vm.getRanking().getValue() != null) setTop((List) vm.getRanking().getValue());
        if (vm.getNewReleases().getValue() != null) setRecommends((List) vm.getNewReleases().getValue());
        if (vm.getCategories().getValue() != null) setBanner((List) vm.getCategories().getValue());
        if (vm.getComingSoon().getValue() != null) setDramas((List) vm.getComingSoon().getValue());
    }

    public final void setTop(List items) {
        topAdapter.submitList(items);
    }

    /** New releases are shown as the poster-and-title cards of DramaSummary. */
    public final void setRecommends(List<LatestDrama> items) {
        // A fresh list is built on each call. With two LatestDrama in, out holds two DramaSummary
        // in the same order, each with id, title and poster URL. items must not be null.
        List<DramaSummary> out = new ArrayList<>();
        for (LatestDrama d : items) {
            out.add(new DramaSummary(d.getDramaId(), d.getTitle(), d.getPosterUrl()));
        }
        recommendsAdapter.submitList(out);
    }

    public final void setBanner(List items) {
        categoryAdapter.submitList(items);
    }

    public final void setDramas(List items) {
        dramasAdapter.submitList(items);
    }

    /** The grid below the header shows these items; the header keeps none of them. */
    public final void setAll(List items) {
    }

    /** Coming-soon cards, matched by drama id. */
    static final class ComingSoonAdapter extends ListAdapter<ComingSoonDrama, DramaRankingViewHolder> {
        ComingSoonAdapter() {
            super(new DiffUtil.ItemCallback<ComingSoonDrama>() {
                @Override
                public boolean areItemsTheSame(ComingSoonDrama oldItem, ComingSoonDrama newItem) {
                    // Cards with the same drama id count as one item, so a changed date or title
                    // rebinds that card in place instead of removing and inserting it.
                    return oldItem.getDramaId() == newItem.getDramaId();
                }

                @Override
                public boolean areContentsTheSame(ComingSoonDrama oldItem, ComingSoonDrama newItem) {
                    // Any difference under equals rebinds the card.
                    return oldItem.equals(newItem);
                }
            });
        }

        @Override
        public DramaRankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each card reuses the ranking item layout and its holder. attachToRoot is false so
            // that RecyclerView attaches the view.
            return new DramaRankingViewHolder(RankingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(DramaRankingViewHolder holder, int position) {
            holder.bind(getItem(position));
        }
    }
}
