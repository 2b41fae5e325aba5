/*
 * Builds the hot tab: a two-column staggered recycler whose adapter shows the banner header and
 * the drama rows, bound to the activity-scoped SearchViewModel. The items LiveData replaces the
 * adapter's list, while the six section LiveData values are pushed straight to the banner holder,
 * but only while it sits at adapter position 0. createBinding must run before observeViewModel,
 * because observing reads the view model stored in the binding. Pausing and resuming stop and
 * start the banner's auto scroll.
 */
package app.drama.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.binding.FragmentHotBinding;
import app.binding.HotHeaderBinding;

import banner.BannerViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import movie.mov.app.ui.navi.home.hot.header.banner.CustomBannerView;

import util.ScreenUtils;

import viewmodel.BaseBindingFragment;

/**
 * Hot tab: a two-column staggered list with a banner header, fed by SearchViewModel.
 */
public final class HotFragment extends BaseBindingFragment<FragmentHotBinding> {

    /**
     * Returns null when the list is empty, when position 0 is not laid out (for example, scrolled
     * off screen) or when the first row is not a banner.
     */
    private BannerViewHolder findBannerHolder() {
        FragmentHotBinding binding = (FragmentHotBinding) getBinding();
        RecyclerView recycler = binding != null ? binding.recycler : null;
        RecyclerView.ViewHolder vh = recycler != null
                ? recycler.findViewHolderForAdapterPosition(0) : null;
        return vh instanceof BannerViewHolder ? (BannerViewHolder) vh : null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here keeps the banner from scrolling while the tab is out of the foreground;
        // onResume restarts it.
        BannerViewHolder holder = findBannerHolder();
        if (holder != null) {
            HotHeaderBinding headerBinding = holder.getBinding();
            if (headerBinding != null) {
                CustomBannerView cbv = headerBinding.banner;
                if (cbv != null) cbv.stopAutoScroll();
            }
        }
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentHotBinding binding = FragmentHotBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        setBinding(binding);

        // Scoping to the activity shares the view model with the other fragments of that activity;
        // with no activity attached, the binding gets no view model and observeViewModel observes
        // nothing.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            SearchViewModel searchViewModel = (SearchViewModel)
                    new ViewModelProvider(activity).get(Reflection.getOrCreateKotlinClass(SearchViewModel.class));
            binding.setViewModel(searchViewModel);
        }
        // The view lifecycle owner lets data-binding expressions in the layout follow LiveData
        // while the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setupRecycler(binding);
    }

    @Override
    protected void observeViewModel() {
        FragmentHotBinding binding = (FragmentHotBinding) getBinding();
        SearchViewModel vm = binding != null ? binding.getViewModel() : null;
        if (vm != null) {
            // Every observer uses the view lifecycle owner, so it stops when the view is
            // destroyed, and a recreated view registers fresh observers.
            vm.getItems().observe(getViewLifecycleOwner(), new LiveDataObserver(given0 ->
                    submitDramaList(HotFragment.this, (List) given0)));
            // If no banner holder is found, the update reaches no view; each forward method below
            // does nothing in that case.
            vm.getWatchHistory().observe(getViewLifecycleOwner(), new LiveDataObserver(given0 ->
                    forwardWatchHistory(HotFragment.this, (List) given0)));
            vm.getRanking().observe(getViewLifecycleOwner(), new LiveDataObserver(given0 ->
                    forwardRanking(HotFragment.this, (List) given0)));
            vm.getPopular().observe(getViewLifecycleOwner(), new LiveDataObserver(given0 ->
                    forwardPopular(HotFragment.this, (List) given0)));
            vm.getNewReleases().observe(getViewLifecycleOwner(), new LiveDataObserver(given0 ->
                    forwardNewReleases(HotFragment.this, (List) given0)));
            vm.getComingSoon().observe(getViewLifecycleOwner(), new LiveDataObserver(given0 ->
                    forwardComingSoon(HotFragment.this, (List) given0)));
            vm.getBanners().observe(getViewLifecycleOwner(), new LiveDataObserver(given0 ->
                    forwardBanners(HotFragment.this, (List) given0)));
            // refresh runs each time observation is set up, after all seven observers are
            // registered.
            vm.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BannerViewHolder holder = findBannerHolder();
        if (holder != null) {
            HotHeaderBinding headerBinding = holder.getBinding();
            if (headerBinding != null) {
                CustomBannerView cbv = headerBinding.banner;
                if (cbv != null) cbv.startAutoScroll();
            }
        }
    }

    private void setupRecycler(FragmentHotBinding fragmentHotBinding) {
        // The bottom padding is a quarter of the screen height: a 2000 px tall screen gives 500
        // px, and the other sides get none.
        fragmentHotBinding.recycler.setPadding(
                0, 0, 0, ScreenUtils.INSTANCE.getScreenHeight() / 4);
        fragmentHotBinding.recycler.setLayoutManager(
                new StaggeredGridLayoutManager(2,
                        StaggeredGridLayoutManager.VERTICAL));
        // A new adapter comes with each binding, so the list stays empty until the items LiveData
        // delivers a value.
        fragmentHotBinding.recycler.setAdapter(new HomeAdapter());
    }

    private static final Unit submitDramaList(HotFragment this$0, List items) {
        FragmentHotBinding binding1 = (FragmentHotBinding) this$0.getBinding();
        RecyclerView view = binding1 != null ? binding1.recycler : null;
        RecyclerView.Adapter a = view != null ? view.getAdapter() : null;
        HomeAdapter homeAdapter = a instanceof HomeAdapter ? (HomeAdapter) a : null;
        if (homeAdapter != null) {
            // submitList computes the diff off the main thread and applies the changes through the
            // diff callback.
            homeAdapter.submitList(items);
        }
        return Unit.INSTANCE;
    }

    private static final Unit forwardWatchHistory(HotFragment this$0, List items) {
        BannerViewHolder h = this$0.findBannerHolder();
        if (h != null) h.submitWatchHistory(items);
        return Unit.INSTANCE;
    }

    private static final Unit forwardRanking(HotFragment this$0, List items) {
        BannerViewHolder h = this$0.findBannerHolder();
        if (h != null) h.submitRanking(items);
        return Unit.INSTANCE;
    }

    private static final Unit forwardPopular(HotFragment this$0, List items) {
        BannerViewHolder h = this$0.findBannerHolder();
        if (h != null) h.submitPopular(items);
        return Unit.INSTANCE;
    }

    private static final Unit forwardNewReleases(HotFragment this$0, List items) {
        BannerViewHolder h = this$0.findBannerHolder();
        if (h != null) h.submitNewReleases(items);
        return Unit.INSTANCE;
    }

    private static final Unit forwardComingSoon(HotFragment this$0, List items) {
        BannerViewHolder h = this$0.findBannerHolder();
        if (h != null) h.submitComingSoon(items);
        return Unit.INSTANCE;
    }

    private static final Unit forwardBanners(HotFragment this$0, List items) {
        BannerViewHolder h = this$0.findBannerHolder();
        if (h != null) h.submitBanners(items);
        return Unit.INSTANCE;
    }
}
