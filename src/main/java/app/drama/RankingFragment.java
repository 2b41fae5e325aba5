/*
 * Builds the ranking screen. createBinding inflates the layout, attaches the activity-scoped
 * NewsViewModel and the view lifecycle owner, then installs a two-column staggered grid with a
 * RankingAdapter. observeViewModel subscribes to five LiveData streams on the view lifecycle. Four
 * of them feed header sections through the holder at adapter position 0; the fifth is submitted as
 * the adapter's whole list. observeViewModel reads the view model from the binding, so it relies
 * on createBinding having run, and with no binding or view model it observes nothing.
 */
package app.drama;

import header.HeaderViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.binding.FragmentRankingBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import util.ScreenUtils;

import app.news.NewsViewModel;

import viewmodel.BaseBindingFragment;

/**
 * Shows the ranking grid: a full-width header fed by four section lists, then recommendation rows,
 * all from NewsViewModel.
 */
public final class RankingFragment extends BaseBindingFragment<FragmentRankingBinding>
{
  private void setupRecycler(FragmentRankingBinding binding)
  {
    // Example: on a screen 2000 px tall the grid gets 500 px of bottom padding and none on the
    // other sides.
    binding.recyclerView.setPadding(0, 0, 0, ScreenUtils.INSTANCE.getScreenHeight() / 4);
    // Two spans laid out vertically. The header reaches across both because RankingAdapter marks
    // it full span when it is attached.
    binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    binding.recyclerView.setAdapter(new RankingAdapter());
  }

  /**
   * Sections go straight to the header holder, not through the adapter list. If the recycler is
   * gone, or the row at index 0 is not a HeaderViewHolder on screen, the list is not pushed; the
   * header reads it from the view model when it is next bound or attached.
   */
  private static final Unit pushToSectionOne(RankingFragment fragment, List sections)
  {
    // getBinding can be null, and then no holder is looked up. Returning Unit lets these helpers
    // serve directly as the body of a Function1.
    FragmentRankingBinding binding2 = (FragmentRankingBinding) fragment.getBinding();
    FragmentRankingBinding binding = binding2;
    HeaderViewHolder sec = null;
    RecyclerView.ViewHolder host = (null == binding || null == binding.recyclerView) ? null : binding.recyclerView.findViewHolderForAdapterPosition(0);
    if (host instanceof HeaderViewHolder) sec = (HeaderViewHolder) host;
    if (sec != null) sec.setSectionOne(sections);
    return Unit.INSTANCE;
  }

  /**
   * Same lookup as pushToSectionOne, but the list goes to the header's second section.
   */
  private static final Unit pushToSectionTwo(RankingFragment fragment, List sections)
  {
    FragmentRankingBinding binding2 = (FragmentRankingBinding) fragment.getBinding();
    FragmentRankingBinding binding = binding2;
    HeaderViewHolder sec = null;
    RecyclerView.ViewHolder host = (null == binding || null == binding.recyclerView) ? null : binding.recyclerView.findViewHolderForAdapterPosition(0);
    if (host instanceof HeaderViewHolder) sec = (HeaderViewHolder) host;
    if (sec != null) sec.setSectionTwo(sections);
    return Unit.INSTANCE;
  }

  /**
   * Same lookup as pushToSectionOne, feeding the third section.
   */
  private static final Unit pushToSectionThree(RankingFragment fragment, List sections)
  {
    FragmentRankingBinding binding2 = (FragmentRankingBinding) fragment.getBinding();
    FragmentRankingBinding binding = binding2;
    HeaderViewHolder sec = null;
    RecyclerView.ViewHolder host = (null == binding || null == binding.recyclerView) ? null : binding.recyclerView.findViewHolderForAdapterPosition(0);
    if (host instanceof HeaderViewHolder) sec = (HeaderViewHolder) host;
    if (sec != null) sec.setSectionThree(sections);
    return Unit.INSTANCE;
  }

  /**
   * Same lookup as pushToSectionOne, feeding the fourth section.
   */
  private static final Unit pushToSectionFour(RankingFragment fragment, List sections)
  {
    FragmentRankingBinding binding2 = (FragmentRankingBinding) fragment.getBinding();
    FragmentRankingBinding binding = binding2;
    HeaderViewHolder sec = null;
    RecyclerView.ViewHolder host = (null == binding || null == binding.recyclerView) ? null : binding.recyclerView.findViewHolderForAdapterPosition(0);
    if (host instanceof HeaderViewHolder) sec = (HeaderViewHolder) host;
    if (sec != null) sec.setSectionFour(sections);
    return Unit.INSTANCE;
  }

  private static final Unit submitRecommendList(RankingFragment fragment, List recommendDramas)
  {
    FragmentRankingBinding binding2 = (FragmentRankingBinding) fragment.getBinding();
    FragmentRankingBinding binding = binding2;
    // Without a binding, a recycler or a RankingAdapter, the list is dropped.
    RecyclerView.Adapter hostAdapter = (null == binding || null == binding.recyclerView) ? null : binding.recyclerView.getAdapter();
    ListAdapter rAdapter = hostAdapter instanceof RankingAdapter ? (RankingAdapter) hostAdapter : null;
    // Replaces the whole adapter list, and ListAdapter diffs it against the old one with
    // DramaDiffCallback. The elements must be ListItem values, since getItemViewType casts each
    // one. The header row exists only if the list holds ListItem.Placeholder, and section pushes
    // find it only when it sits at position 0.
    if (rAdapter != null) rAdapter.submitList(recommendDramas);
    return Unit.INSTANCE;
  }

  @Override
  protected void createBinding(LayoutInflater inflater, ViewGroup container)
  {
    // Inflated without attaching; container only supplies layout parameters.
    FragmentRankingBinding inflated = FragmentRankingBinding.inflate(inflater, container, false);

    setBinding(inflated);
    FragmentRankingBinding binding = null;
    FragmentActivity activity = this.getActivity();
    // With no activity, no view model is set on the binding, and observeViewModel later finds none
    // and registers nothing.
    if (activity != null)
    {
      binding = (FragmentRankingBinding) this.getBinding();
      if (binding != null)
      {
        ViewModelProvider provider = new ViewModelProvider(activity);
        // Scoped to the activity, so the same NewsViewModel outlives this fragment's view and
        // is shared with other fragments of that activity.
        binding.setViewModel((NewsViewModel) provider.get(Reflection.getOrCreateKotlinClass(NewsViewModel.class)));
      }
    }

    ViewDataBinding dataBinding = (FragmentRankingBinding) this.getBinding();
    if (dataBinding != null)
    {
      // Tying the binding to the view lifecycle owner means its LiveData expressions update only
      // while this fragment's view exists.
      LifecycleOwner owner = this.getViewLifecycleOwner();
      dataBinding.setLifecycleOwner(owner);
    }

    binding = (FragmentRankingBinding) this.getBinding();
    if (binding != null)
    {
      this.setupRecycler(binding);
    }
  }

  @Override
  protected void observeViewModel()
  {
    FragmentRankingBinding binding = (FragmentRankingBinding) this.getBinding();

    if (binding != null)
    {
      NewsViewModel vm = binding.getViewModel();
      if (vm != null)
      {
        // Each stream is observed with the view lifecycle owner, so observers are removed when the
        // view is destroyed. A new view registers a fresh set rather than adding to the old one.
        // LiveData then delivers its latest value to each new observer once the owner is started,
        // so data loaded earlier reaches the new header and list.
        LiveData sectionOneData = vm.getPopularNews();
        LifecycleOwner sectionOneOwner = this.getViewLifecycleOwner();

        FunctionObserver sectionOneObserver;
        LiveData sectionTwoData;
        LifecycleOwner sectionTwoOwner;
        FunctionObserver sectionTwoObserver;
        LiveData sectionThreeData;
        LifecycleOwner sectionThreeOwner;
        FunctionObserver sectionThreeObserver;
        LiveData sectionFourData;
        LifecycleOwner sectionFourOwner;
        FunctionObserver sectionFourObserver;
        LiveData recommendData;
        LifecycleOwner recommendOwner;
        FunctionObserver recommendObserver;
        Function1 callback;
        // Each observer keeps the lambda it was built with, so reassigning callback for the next
        // stream leaves the earlier observers unchanged.
        callback = (value) -> pushToSectionOne(this, (List) value);

        sectionOneObserver = new FunctionObserver(callback);
        sectionOneData.observe(sectionOneOwner, sectionOneObserver);
        // Streams map to header sections in order: popular news to one, latest news to two,
        // categories to three, coming soon to four.
        sectionTwoData = vm.getLatestNews();
        sectionTwoOwner = this.getViewLifecycleOwner();
        callback = (value) -> pushToSectionTwo(this, (List) value);

        sectionTwoObserver = new FunctionObserver(callback);
        sectionTwoData.observe(sectionTwoOwner, sectionTwoObserver);
        sectionThreeData = vm.getCategories();
        sectionThreeOwner = this.getViewLifecycleOwner();
        callback = (value) -> pushToSectionThree(this, (List) value);

        sectionThreeObserver = new FunctionObserver(callback);
        sectionThreeData.observe(sectionThreeOwner, sectionThreeObserver);
        sectionFourData = vm.getComingSoon();
        sectionFourOwner = this.getViewLifecycleOwner();
        callback = (value) -> pushToSectionFour(this, (List) value);

        sectionFourObserver = new FunctionObserver(callback);
        sectionFourData.observe(sectionFourOwner, sectionFourObserver);
        // The bookmarks stream supplies the adapter's whole list rather than a header section.
        recommendData = vm.getBookmarks();
        recommendOwner = this.getViewLifecycleOwner();
        callback = (value) -> submitRecommendList(this, (List) value);

        recommendObserver = new FunctionObserver(callback);
        recommendData.observe(recommendOwner, recommendObserver);
        // Runs on every observeViewModel call, after all five observers are attached.
        vm.refresh();
      }
    }
  }

}
