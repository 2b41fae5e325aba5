/*
 * Feeds the two-column ranking grid from a list of ListItem values diffed by DramaDiffCallback.
 * Each item type maps to a layout id that serves as the view type. onCreateViewHolder picks the
 * holder from that id, and onBindViewHolder dispatches on the holder's class to fill it.
 */
package app.drama;

import header.HeaderViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.NoWhenBranchMatchedException;

import app.res.LayoutIds;

public final class RankingAdapter extends ListAdapter
{
  public RankingAdapter()
  {
    super(new DramaDiffCallback());
  }

  @Override
  public int getItemViewType(int position)
  {
    // The view type is the layout id itself. A ListItem subclass other than the three known ones
    // throws NoWhenBranchMatchedException.
    ListItem item = (ListItem) getItem(position);
    if (item instanceof ListItem.Placeholder)
    {
      return LayoutIds.header;
    }
    if (item instanceof ListItem.Drama)
    {
      return LayoutIds.drama;
    }
    if (item instanceof ListItem.Recommend)
    {
      return LayoutIds.recommend;
    }
    throw new NoWhenBranchMatchedException();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    // The header is bound with no item from the list; the other holders get the item at position.
    if (holder instanceof HeaderViewHolder)
    {
      ((HeaderViewHolder) holder).bind();
    }
    else if (holder instanceof RecommendViewHolder)
    {
      ListItem.Recommend recommend = null;
      Object item = this.getItem(position);
      // If the item at position is not the type the holder expects, null is passed. The recommend
      // holder then shows an empty container, and the drama holder shows an empty title and loads
      // an empty URL.
      if (item instanceof ListItem.Recommend) {
        recommend = (ListItem.Recommend) item;
      }
      ((RecommendViewHolder) holder).bindRecommend(recommend);
    }
    else if (holder instanceof DramaRankingViewHolder)
    {
      ListItem.Drama drama = null;
      Object item = this.getItem(position);
      if (item instanceof ListItem.Drama) drama = (ListItem.Drama) item;
      ((DramaRankingViewHolder) holder).bindDrama(drama);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    if (viewType == LayoutIds.header)
    {
      // Flag 4 with a null binding makes each holder inflate its own layout into parent.
      return new HeaderViewHolder(inflater, parent, null, 4, null);
    }

    if (viewType == LayoutIds.recommend)
    {
      return new RecommendViewHolder(inflater, parent, null, 4, null);
    }

    // Every view type other than header and recommend, including the drama layout id, gets a
    // DramaRankingViewHolder.
    return new DramaRankingViewHolder(inflater, parent, null, 4, null);
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
  {
    super.onViewAttachedToWindow(holder);
    // A header coming back from the recycler's cache is not bound again, so it reads the sections
    // that arrived while it was off screen.
    if (holder instanceof HeaderViewHolder) ((HeaderViewHolder) holder).bind();
    StaggeredGridLayoutManager.LayoutParams gridParams = null;
    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
    if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
      gridParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
    }

    // Only the header spans the full width of the grid
    if (gridParams != null) {
      // Non-header holders get false explicitly, so each drama and recommend cell stays in a
      // single column even if its layout params held a full-span value before.
      gridParams.setFullSpan(holder.getItemViewType() == LayoutIds.header);
    }
  }
}
