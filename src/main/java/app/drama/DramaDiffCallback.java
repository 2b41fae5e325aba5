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
    // Delegates to contentsMatch. The casts throw if the list holds anything but ListItem.
    return this.contentsMatch((ListItem) oldItem, (ListItem) newItem);
  }

  @Override
  public boolean areItemsTheSame(Object oldItem, Object newItem)
  {
    return this.itemsMatch((ListItem) oldItem, (ListItem) newItem);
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
   * Compares whole rows, so a row that keeps its id but changes its title, poster, tags or dramas
   * counts as changed content.
   */
  public boolean contentsMatch(ListItem oldItem, ListItem newItem) {
    if ((oldItem instanceof ListItem.Placeholder) && (newItem instanceof ListItem.Placeholder)) {
      return true;
    }
    if ((oldItem instanceof ListItem.Drama) && (newItem instanceof ListItem.Drama)) {
      return oldItem.equals(newItem);
    }
    if ((oldItem instanceof ListItem.Recommend) && (newItem instanceof ListItem.Recommend)) {
      return oldItem.equals(newItem);
    }
    return false;
  }
}
