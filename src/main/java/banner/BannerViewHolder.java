/*
 * Holds the hot tab's header: a banner and five horizontal sections. Each section has its own
 * adapter, wired through HomeFragment.setupSection with a MenuType and an empty menu name. bind()
 * reads the current values from the activity's SearchViewModel and passes each non-null list to
 * its submit method. The history and new-release lists are first converted to DramaSummary cards.
 * Banner taps and section-panel taps go to the activity's HomeViewModel. Neither bind nor the taps
 * do anything when the context is not a FragmentActivity.
 */
package banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HotHeaderBinding;
import app.binding.ProfileCardBinding;
import app.drama.ui.RankingAdapter;
import app.drama.ui2.SearchViewModel;
import app.drama2.ComingSoonDrama;
import app.drama2.DramaCard;
import app.drama2.DramaSummary;
import app.drama2.HomeBanner;
import app.drama2.LatestDrama;
import app.home.HomeFragment;
import app.home.MenuType;
import app.pageview.HomeViewModel;
import app.ranking3.DramaRankingAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import ranking.DramaRankingViewHolder;

/**
 * The hot tab's header: the banner, then the watch history, the two rankings, the new releases
 * and the coming-soon cards, each a horizontal list with a "more" panel.
 */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
    private final HotHeaderBinding binding;
    /**
     * watchHistoryAdapter and newReleasesAdapter use the app.drama.ui RankingAdapter, while
     * rankingAdapter uses the app.ranking.ui one. Each section owns its adapter, so their lists
     * never mix.
     */
    private final RankingAdapter watchHistoryAdapter = new RankingAdapter();
    private final app.ranking.ui.RankingAdapter rankingAdapter = new app.ranking.ui.RankingAdapter();
    private final DramaRankingAdapter popularAdapter = new DramaRankingAdapter();
    private final RankingAdapter newReleasesAdapter = new RankingAdapter();
    private final ComingSoonAdapter comingSoonAdapter = new ComingSoonAdapter();

    /** Default-argument bridge: bit 4 of the mask means the binding is inflated here. */
    public BannerViewHolder(LayoutInflater inflater, ViewGroup parent, HotHeaderBinding binding,
                            int mask, DefaultConstructorMarker marker) {
        // A set 4-bit means the caller left out the binding, so it is inflated against the parent
        // without attaching. For example, mask 5 gives 5 & 4 = 4 and inflates, while mask 3 gives
        // 0 and keeps the argument.
        this(inflater, parent, (mask & 4) != 0 ? HotHeaderBinding.inflate(inflater, parent, false) : binding);
    }

    public BannerViewHolder(LayoutInflater inflater, ViewGroup parent, HotHeaderBinding binding) {
        // The binding's root becomes itemView, the view from which homeViewModel and bind later
        // take their context.
        super(binding.getRoot());
        this.binding = binding;
        // A banner tap hands the banner's id to the home page.
        binding.banner.setOnItemClicked(item -> {
            HomeViewModel vm = homeViewModel();
            // With no FragmentActivity there is no view model, so the tap is dropped. The lambda
            // returns Unit because the banner's listener is a Kotlin function type.
            if (vm != null) vm.setBannerClick(item.getId());
            return Unit.INSTANCE;
        });
        // Each list is paired with its own panel and MenuType. All five pass an empty menu name,
        // so only the type differs between the sections' reports.
        HomeFragment.setupSection(binding.firstList, watchHistoryAdapter, LinearLayoutManager.HORIZONTAL, binding.firstPanel, MenuType.HISTORY, "");
        HomeFragment.setupSection(binding.secondList, rankingAdapter, LinearLayoutManager.HORIZONTAL, binding.secondPanel, MenuType.RANKING, "");
        HomeFragment.setupSection(binding.thirdList, popularAdapter, LinearLayoutManager.HORIZONTAL, binding.thirdPanel, MenuType.POPULAR, "");
        HomeFragment.setupSection(binding.fourthList, newReleasesAdapter, LinearLayoutManager.HORIZONTAL, binding.fourthPanel, MenuType.NEW_RELEASE, "");
        HomeFragment.setupSection(binding.fifthList, comingSoonAdapter, LinearLayoutManager.HORIZONTAL, binding.fifthPanel, MenuType.COMING_SOON, "");
    }


    private HomeViewModel homeViewModel() {
        Context ctx = itemView.getContext();
        // ViewModelProvider on the same activity returns the same activity-scoped HomeViewModel
        // each time, so these taps and the fragment's title-row events reach one instance.
        return ctx instanceof FragmentActivity
                ? new ViewModelProvider((FragmentActivity) ctx).get(HomeViewModel.class) : null;
    }

    public final HotHeaderBinding getBinding() {
        return binding;
    }

    /**
     * Shows what the activity's SearchViewModel holds now; later values arrive through the submit
     * methods while this holder is attached.
     */
    public final void bind() {
        Context ctx = itemView.getContext();
        // Outside a FragmentActivity there is no SearchViewModel to read, so the header keeps what
        // it already shows.
        if (!(ctx instanceof FragmentActivity)) return;
        SearchViewModel vm = new ViewModelProvider((FragmentActivity) ctx).get(SearchViewModel.class);
        // Each LiveData is read once, and a null value leaves that section unchanged. The raw List
        // casts pass the values to the typed submit methods unchecked.
        if (vm.getBanners().getValue() != null) submitBanners((List) vm.getBanners().getValue());
        if (vm.getWatchHistory().getValue() != null) submitWatchHistory((List) vm.getWatchHistory().getValue());
        if (vm.getRanking().getValue() != null) submitRanking((List) vm.getRanking().getValue());
        if (vm.getPopular().getValue() != null) submitPopular((List) vm.getPopular().getValue());
        if (vm.getNewReleases().getValue() != null) submitNewReleases((List) vm.getNewReleases().getValue());
        if (vm.getComingSoon().getValue() != null) submitComingSoon((List) vm.getComingSoon().getValue());
    }

    public final void submitBanners(List<HomeBanner> items) {
        // The banner view takes the whole list at once; no diffing is done here.
        binding.banner.setBannerData(items);
    }

    public final void submitWatchHistory(List<DramaCard> items) {
        // The list is rebuilt as new DramaSummary objects each time, and the adapter diffs it
        // against the list it showed before.
        watchHistoryAdapter.submitList(summaries(items));
    }

    public final void submitRanking(List items) {
        rankingAdapter.submitList(items);
    }

    public final void submitPopular(List items) {
        popularAdapter.submitList(items);
    }

    public final void submitNewReleases(List<LatestDrama> items) {
        newReleasesAdapter.submitList(summaries(items));
    }

    public final void submitComingSoon(List items) {
        comingSoonAdapter.submitList(items);
    }

    /** History and new-release entries are shown as the poster-and-title cards of DramaSummary. */
    private static List<DramaSummary> summaries(List<?> items) {
        List<DramaSummary> out = new ArrayList<>();
        for (Object o : items) {
            // Entries that are neither a DramaCard nor a LatestDrama, null included, are skipped.
            // For example, [card, null, latest] gives two summaries, so the result can be shorter
            // than the input.
            if (o instanceof DramaCard) {
                DramaCard d = (DramaCard) o;
                out.add(new DramaSummary(d.getDramaId(), d.getTitle(), d.getPosterUrl()));
            } else if (o instanceof LatestDrama) {
                LatestDrama d = (LatestDrama) o;
                out.add(new DramaSummary(d.getDramaId(), d.getTitle(), d.getPosterUrl()));
            }
        }
        return out;
    }

    /** Coming-soon cards, matched by drama id. */
    static final class ComingSoonAdapter extends ListAdapter<ComingSoonDrama, DramaRankingViewHolder> {
        /**
         * Items match when their drama ids are equal, and their contents are compared with equals.
         * A changed field on the same drama therefore rebinds its card in place instead of
         * removing and inserting it.
         */
        ComingSoonAdapter() {
            super(new DiffUtil.ItemCallback<ComingSoonDrama>() {
                @Override
                public boolean areItemsTheSame(ComingSoonDrama oldItem, ComingSoonDrama newItem) {
                    return oldItem.getDramaId() == newItem.getDramaId();
                }

                @Override
                public boolean areContentsTheSame(ComingSoonDrama oldItem, ComingSoonDrama newItem) {
                    return oldItem.equals(newItem);
                }
            });
        }

        @Override
        public DramaRankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Coming-soon cards reuse the profile card layout and DramaRankingViewHolder.
            return new DramaRankingViewHolder(ProfileCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(DramaRankingViewHolder holder, int position) {
            // getItem reads from the list that was last submitted and diffed.
            holder.bind(getItem(position));
        }
    }
}
