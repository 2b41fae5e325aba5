/*
 * Binds one drama cell of the ranking grid and reports clicks on it. bindDrama loads the poster
 * with Glide, sets the title and fills up to five tag views. A click looks up the item at the
 * holder's current adapter position. If that item is a Drama and the view's context is a
 * FragmentActivity, its id goes to the activity-scoped HomeViewModel.
 */
package app.drama;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemDramaRankingBinding;

import app.pageview.HomeViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;

import viewmodel.ImageUrl;

public final class DramaRankingViewHolder extends RecyclerView.ViewHolder
{
  private final ItemDramaRankingBinding binding;

  /**
   * When the value 4 bit of mask is set, the passed binding is ignored and a fresh one is inflated
   * into parent without attaching. RankingAdapter always passes 4 with a null binding.
   */
  public DramaRankingViewHolder(LayoutInflater inflater, ViewGroup parent, ItemDramaRankingBinding binding, int mask, DefaultConstructorMarker marker)
  {
    this(inflater, parent, (mask & 4) != 0 ? ItemDramaRankingBinding.inflate(inflater, parent, false) : binding);
  }

  public DramaRankingViewHolder(LayoutInflater inflater, ViewGroup parent, ItemDramaRankingBinding binding)
  {
    super(binding.getRoot());
    this.binding = binding;
    // The listener is set once per holder and reads the position only when clicked, so a recycled
    // holder reports whatever item it shows at that moment.
    binding.itemLayout.setOnClickListener((v) -> onItemClick(this, v));
  }

  private static final void onItemClick(DramaRankingViewHolder holder, View view)
  {
    Log.d("abc", "DramaRankingViewHolder onClick position = " + holder.getBindingAdapterPosition());
    ListAdapter adapter = null;
    // getBindingAdapter gives the adapter that bound this holder. If it is not a ListAdapter, the
    // item stays null and the click is ignored.
    RecyclerView.Adapter hostAdapter = holder.getBindingAdapter();
    if (hostAdapter instanceof ListAdapter) {
      adapter = (ListAdapter) hostAdapter;
    }

    Object item = null;
    if (adapter != null) {
      List currentList = adapter.getCurrentList();
      if (currentList != null) {
        // getOrNull returns null for an out-of-range position, such as the -1 reported for a
        // holder whose item was just removed, so that click does nothing.
        item = CollectionsKt.getOrNull(currentList, holder.getBindingAdapterPosition());
      }
    }

    ListItem.Drama drama = null;
    // Only Drama items report a click; header and recommendation items fall through with drama
    // left null.
    if (item instanceof ListItem.Drama) drama = (ListItem.Drama) item;

    if (drama != null) {
      Context ctx = view.getContext();
      FragmentActivity act = null;
      if (ctx instanceof FragmentActivity) {
        act = (FragmentActivity) ctx;
      }
      if (act != null) {
        ViewModelProvider vm = new ViewModelProvider(act);
        // The view model is scoped to the activity, so the click set here is seen by
        // everything sharing that activity.
        HomeViewModel tvm = (HomeViewModel) vm.get(Reflection.getOrCreateKotlinClass(HomeViewModel.class));
        if (tvm != null) tvm.setDramaClick(drama.getDramaId());
      }
    }
  }

  public final void bindDrama(ListItem.Drama drama)
  {
    RequestManager requestManager = Glide.with(this.binding.getRoot().getContext());
    String posterUrl = drama != null ? drama.getPosterUrl() : null;
    // A null drama or poster URL becomes an empty string, so Glide still runs a request into the
    // poster view rather than being skipped.
    if (posterUrl == null) {
      posterUrl = "";
    }
    requestManager.load(new ImageUrl(posterUrl)).centerCrop().into(this.binding.poster);
    this.binding.title.setText(drama != null ? drama.getTitle() : null);
    int visibleCount = 0;
    if (drama != null && drama.getTags() != null) {
      // At most five tag views are shown
      visibleCount = RangesKt.coerceAtMost(drama.getTags().size(), 5);
    }
    // Example: three tags fill children 0 to 2 and the loop below hides 3 and 4. Eight tags fill
    // only children 0 to 4. A child that is not a TextView is left untouched.
    for (int i = 0; i < visibleCount; i++) {
      View child = this.binding.tagContainer.getChildAt(i);
      TextView tv = null;
      if (child instanceof TextView) {
        tv = (TextView) child;
      }
      if (tv != null) {
        String str = null;
        tv.setVisibility(View.VISIBLE);
        if (drama != null && drama.getTags() != null) {
          str = (String) drama.getTags().get(i);
        }
        if (str == null) {
          str = "";
        }
        tv.setText((CharSequence) str);
      }
    }
    // Starts where the fill loop stopped and hides each remaining slot up to index 4. Each child
    // up to index 4 is dereferenced here, so tagContainer is expected to hold at least five
    // children.
    while (visibleCount < 5) {
      View child = this.binding.tagContainer.getChildAt(visibleCount);
      child.setVisibility(View.GONE);
      visibleCount++;
    }
  }

}
