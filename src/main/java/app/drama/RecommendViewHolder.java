/*
 * Binds one recommendation row. Each bind rebuilds a container from scratch, with one small title
 * view per drama in the row. Clicking a title sends that drama's id to the activity-scoped
 * HomeViewModel, the same one DramaRankingViewHolder updates.
 */
package app.drama;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRecommendBinding;
import app.binding.ItemRecommendDramaBinding;

import app.pageview.HomeViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecommendViewHolder extends RecyclerView.ViewHolder
{
  private final ItemRecommendBinding binding;

  /**
   * When the value 4 bit of mask is set, the passed binding is ignored and a fresh one is
   * inflated; RankingAdapter always passes 4 with null.
   */
  public RecommendViewHolder(LayoutInflater inflater, ViewGroup parent, ItemRecommendBinding binding, int mask, DefaultConstructorMarker marker)
  {
    this(inflater, parent, (mask & 4) != 0 ? ItemRecommendBinding.inflate(inflater, parent, false) : binding);
  }

  public RecommendViewHolder(LayoutInflater inflater, ViewGroup parent, ItemRecommendBinding binding)
  {
    super(binding.getRoot());
    this.binding = binding;
  }

  private static final void onDramaClick(RecommendViewHolder holder, ListItem.Drama drama, View view)
  {
    holder.sendDramaClick(drama.getDramaId());
  }

  private final void sendDramaClick(int dramaId)
  {
    Context ctx = binding.getRoot().getContext();
    FragmentActivity act = null;
    if (ctx instanceof FragmentActivity) {
      act = (FragmentActivity) ctx;
    }
    // A context that is not a FragmentActivity drops the click.
    if (act == null) return;

    ViewModelProvider vmp = new ViewModelProvider(act);
    // Activity-scoped, so this sets the drama click on the same HomeViewModel that
    // DramaRankingViewHolder updates.
    HomeViewModel vm = vmp.get(HomeViewModel.class);
    vm.setDramaClick(dramaId);
  }

  public final void bindRecommend(ListItem.Recommend recommend)
  {
    // Clearing first keeps a recycled holder from showing the previous row's titles. A null
    // recommend or null dramas list leaves the container empty.
    this.binding.dramaContainer.removeAllViews();
    LayoutInflater inflater = LayoutInflater.from(binding.getRoot().getContext());
    List iterable = recommend != null ? recommend.getDramas() : null;
    if (iterable != null)
    {
      Iterator iterator = iterable.iterator();

      while (iterator.hasNext())
      {
        Object element = iterator.next();
        // Every element must be a ListItem.Drama, or this cast throws ClassCastException.
        ListItem.Drama drama = (ListItem.Drama) element;

        // Example: a row with three dramas inflates three title views, and each is added to the
        // container exactly once because inflate does not attach it.
        ItemRecommendDramaBinding recommendItemBinding = ItemRecommendDramaBinding.inflate(inflater, this.binding.dramaContainer, false);
        recommendItemBinding.title.setText(drama.getTitle());
        this.binding.dramaContainer.addView(recommendItemBinding.getRoot());

        RecommendViewHolder self = this;
        // Each listener captures its own drama from this iteration, so a click reports the id of
        // the title tapped.
        recommendItemBinding.getRoot().setOnClickListener((v) -> onDramaClick(self, drama, v));
      }
    }
  }
}
