/*
 * Shows the ranking screen as a two-column staggered list driven by the activity's
 * AnimationViewModel. createBinding inflates the layout, sets the view model and the view
 * lifecycle owner on the binding, and installs a DramaAdapter. observeViewModel reads the view
 * model back from that binding, so it subscribes to nothing unless createBinding found an activity
 * first. Four LiveData streams are pushed only into the BannerViewHolder currently at adapter
 * position 0, and the items stream also replaces the adapter's list. Each observer is wrapped in
 * FunctionObserver and tied to the view lifecycle.
 */
package app.animations;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.banner.BannerViewHolder;

import app.binding.FragmentRankingBinding;

import util.ScreenUtils;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import viewmodel.BaseBindingFragment;

public final class RankingFragment extends BaseBindingFragment<FragmentRankingBinding> {
    private void setupRecycler(FragmentRankingBinding binding) {
        // Bottom padding is a quarter of the screen width with integer division, so 1080 gives 270
        // and 1081 also gives 270.
        binding.recyclerView.setPadding(0, 0, 0, ScreenUtils.INSTANCE.getScreenWidth() / 4);
        // Two spans.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // A new adapter starts with an empty list and shows nothing until the items stream emits.
        binding.recyclerView.setAdapter(new DramaAdapter());
    }

    /**
     * Returns Unit so it fits the Function1 lambdas in observeViewModel; each submit method
     * repeats the same lookup of position 0.
     */
    private static final Unit submitTop(RankingFragment fragment, List list) {
        Object adapterViewHolder;
        BannerViewHolder itemHolder;
        FragmentRankingBinding binding = fragment.getBinding();
        // If there is no binding, or no BannerViewHolder on screen at position 0, the update is not
        // pushed; the holder reads it from the view model when it is next bound or attached.
        if (binding == null || binding.recyclerView == null || (adapterViewHolder = binding.recyclerView.findViewHolderForAdapterPosition(0)) == null) {
            adapterViewHolder = null;
        }
        // Position 0 may hold another holder type, such as a drama card when the list does not
        // start with a loading item; the instanceof test then skips the push.
        if (adapterViewHolder instanceof BannerViewHolder) {
            itemHolder = (BannerViewHolder) adapterViewHolder;
        } else {
            itemHolder = null;
        }

        if (itemHolder != null) {
            // Ranking data goes to setTop.
            itemHolder.setTop(list);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as submitTop, for the new releases stream.
     */
    private static final Unit submitRecommends(RankingFragment fragment, List list) {
        Object itemHolder;
        BannerViewHolder adapterViewHolder;
        FragmentRankingBinding binding = fragment.getBinding();
        if (binding == null || binding.recyclerView == null || (itemHolder = binding.recyclerView.findViewHolderForAdapterPosition(0)) == null) {
            itemHolder = null;
        }
        if (itemHolder instanceof BannerViewHolder) {
            adapterViewHolder = (BannerViewHolder) itemHolder;
        } else {
            adapterViewHolder = null;
        }
        if (adapterViewHolder != null) {
            // New releases go to setRecommends.
            adapterViewHolder.setRecommends(list);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as submitTop, for the categories stream.
     */
    private static final Unit submitBanner(RankingFragment fragment, List list) {
        Object itemHolder;
        BannerViewHolder adapterViewHolder;
        FragmentRankingBinding binding = fragment.getBinding();
        if (binding == null || binding.recyclerView == null || (itemHolder = binding.recyclerView.findViewHolderForAdapterPosition(0)) == null) {
            itemHolder = null;
        }
        if (itemHolder instanceof BannerViewHolder) {
            adapterViewHolder = (BannerViewHolder) itemHolder;
        } else {
            adapterViewHolder = null;
        }
        if (adapterViewHolder != null) {
            // Categories go to setBanner.
            adapterViewHolder.setBanner(list);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as submitTop, for the coming soon stream.
     */
    private static final Unit submitDramas(RankingFragment fragment, List list) {
        Object holder;
        BannerViewHolder adapterViewHolder;
        FragmentRankingBinding binding = fragment.getBinding();
        if (binding == null || binding.recyclerView == null || (holder = binding.recyclerView.findViewHolderForAdapterPosition(0)) == null) {
            holder = null;
        }
        if (holder instanceof BannerViewHolder) {
            adapterViewHolder = (BannerViewHolder) holder;
        } else {
            adapterViewHolder = null;
        }
        if (adapterViewHolder != null) {
            // Coming-soon dramas go to setDramas.
            adapterViewHolder.setDramas(list);
        }
        return Unit.INSTANCE;
    }

    /**
     * The only stream that reaches the rows: the same list goes first to the header's setAll and
     * then to the adapter.
     */
    private static final Unit submitAll(RankingFragment fragment, List list) {
        Object itemHolder;
        BannerViewHolder adapterViewHolder;
        Object adapter;
        DramaAdapter adapterM = null;
        FragmentRankingBinding binding = fragment.getBinding();
        if (binding == null || binding.recyclerView == null || (itemHolder = binding.recyclerView.findViewHolderForAdapterPosition(0)) == null) {
            itemHolder = null;
        }
        if (itemHolder instanceof BannerViewHolder) {
            adapterViewHolder = (BannerViewHolder) itemHolder;
        } else {
            adapterViewHolder = null;
        }
        if (adapterViewHolder != null) {
            adapterViewHolder.setAll(list);
        }
        // The binding is read again rather than reused, so a null binding or a missing adapter
        // skips only the adapter step.
        FragmentRankingBinding binding2 = fragment.getBinding();
        if (binding2 == null || binding2.recyclerView == null || (adapter = binding2.recyclerView.getAdapter()) == null) {
            adapter = null;
        }
        if (adapter instanceof DramaAdapter) {
            adapterM = (DramaAdapter) adapter;
        }
        if (adapterM != null) {
            // ListAdapter diffs against the current list and applies the result later. Passing the
            // same list object as the current one is ignored, so each change must arrive as a new
            // list.
            adapterM.submitList(list);
        }
        return Unit.INSTANCE;
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false, so the binding's root comes back unattached.
        setBinding(FragmentRankingBinding.inflate(inflater, parent, false));
        FragmentActivity activity = getActivity();
        // With no activity, the binding gets no view model, and observeViewModel later registers
        // nothing.
        if (activity != null) {
            FragmentRankingBinding binding = (FragmentRankingBinding) getBinding();
            if (binding != null) {
                // Scoped to the activity, so other fragments of the same activity share this
                // instance and its data.
                binding.setViewModel((AnimationViewModel) new ViewModelProvider(activity).get(Reflection.getOrCreateKotlinClass(AnimationViewModel.class)));
            }
        }
        FragmentRankingBinding binding2 = (FragmentRankingBinding) getBinding();
        if (binding2 != null) {
            // Lets layout expressions that read LiveData from the view model update, and stop once
            // the view is destroyed.
            binding2.setLifecycleOwner(getViewLifecycleOwner());
        }
        FragmentRankingBinding binding3 = (FragmentRankingBinding) getBinding();
        if (binding3 != null) {
            setupRecycler(binding3);
        }
    }

    @Override
    protected void observeViewModel() {
        AnimationViewModel viewModel;
        FragmentRankingBinding binding = (FragmentRankingBinding) getBinding();
        // Observers are tied to the view lifecycle, so they are dropped when the view is destroyed
        // and a re-created view does not stack duplicates. Each observer receives its stream's
        // latest value, if there is one, once the view is started.
        if (binding != null && (viewModel = binding.getViewModel()) != null) {
            viewModel.getRanking().observe(getViewLifecycleOwner(), new RankingFragment.FunctionObserver(givenIt -> submitTop(this, (List) givenIt)));
            viewModel.getNewReleases().observe(getViewLifecycleOwner(), new RankingFragment.FunctionObserver(givenIt -> submitRecommends(this, (List) givenIt)));
            viewModel.getCategories().observe(getViewLifecycleOwner(), new RankingFragment.FunctionObserver(givenIt -> submitBanner(this, (List) givenIt)));
            viewModel.getComingSoon().observe(getViewLifecycleOwner(), new RankingFragment.FunctionObserver(givenIt -> submitDramas(this, (List) givenIt)));
            viewModel.getItems().observe(getViewLifecycleOwner(), new RankingFragment.FunctionObserver(givenIt -> submitAll(this, (List) givenIt)));
            // Called after all five observers are in place, so the results of this refresh reach
            // every submit method; it runs on each call of observeViewModel.
            viewModel.refresh();
        }
    }

    /**
     * Adapts a Kotlin Function1 to a LiveData Observer. Equality and hash follow the wrapped
     * function, so two wrappers around the same function count as one observer.
     */
    static final class FunctionObserver implements Observer, FunctionAdapter {
        private final Function1 function;

        /**
         * @param function callback
         */
        FunctionObserver(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final Function getFunctionDelegate() {
            return function;
        }

        @Override
        public final void onChanged(Object given0) {
            // The value is passed on unchecked. The lambdas in observeViewModel cast it to List,
            // so a value of another type throws ClassCastException, and null passes through as
            // null.
            function.invoke(given0);
        }

        @Override
        public final boolean equals(Object o) {
            if ((o instanceof Observer) && (o instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }
}
