package app.drama;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Diff rules for ListItem rows. An old and a new row of different kinds never match.
 */
public final class DramaDiffCallback extends DiffUtil.ItemCallback
{
  @Override
  public boolean areContentsTheSame(Object oldItem, Object newItem)
  {
    // Delegates to itemsMatch. The casts throw if the list holds anything but ListItem.
    return this.itemsMatch((ListItem) oldItem, (ListItem) newItem);
  }

  @Override
  public boolean areItemsTheSame(Object oldItem, Object newItem)
  {
    return this.contentsMatch((ListItem) oldItem, (ListItem) newItem);
  }

  public boolean itemsMatch(ListItem oldItem, ListItem newItem) {
    if ((oldItem instanceof ListItem.Placeholder) && (newItem instanceof ListItem.Placeholder)) {
      return true;
    }
    if ((oldItem instanceof ListItem.Drama) && (newItem instanceof ListItem.Drama)) {
      return ((ListItem.Drama) oldItem).getDramaId() == ((ListItem.Drama) newItem).getDramaId();
    }
    if ((oldItem instanceof ListItem.Recommend) && (newItem instanceof ListItem.Recommend)) {
      return ((ListItem.Recommend) oldItem).getRecommendId() == ((ListItem.Recommend) newItem).getRecommendId();
    }
    return false;
  }

  /**
   * Uses the same id-only test as itemsMatch, so rows with equal ids count as unchanged content.
   */
  public boolean contentsMatch(ListItem oldItem, ListItem newItem) {
    if ((oldItem instanceof ListItem.Placeholder) && (newItem instanceof ListItem.Placeholder)) {
      return true;
    }
    if ((oldItem instanceof ListItem.Drama) && (newItem instanceof ListItem.Drama)) {
      return ((ListItem.Drama) oldItem).getDramaId() == ((ListItem.Drama) newItem).getDramaId();
    }
    if ((oldItem instanceof ListItem.Recommend) && (newItem instanceof ListItem.Recommend)) {
      return ((ListItem.Recommend) oldItem).getRecommendId() == ((ListItem.Recommend) newItem).getRecommendId();
    }
    return false;
  }
}
