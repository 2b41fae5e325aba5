/*
 * Defines the closed set of rows the ranking list can hold: one shared Placeholder for the header,
 * a Drama cell, and a Recommend row that groups dramas. Drama and Recommend are value types whose
 * equals compares every field. DramaDiffCallback uses those equals methods for content checks and
 * the ids for identity.
 */
package app.drama;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListItem
{
  /**
   * The only non-private constructor; it takes a marker that callers pass as null. Every subclass
   * goes through it.
   */
  public ListItem(DefaultConstructorMarker marker)
  {
    this();
  }

  private ListItem()
  {
  }

  public static final class Placeholder extends ListItem
  {
    /**
     * Singleton, so any two Placeholder rows are the same object and always match both by identity
     * and by content.
     */
    public static final Placeholder INSTANCE = new Placeholder();

    private Placeholder()
    {
      super(null);
    }
  }

  public static final class Drama extends ListItem
  {
    private final int dramaId;
    private final String posterUrl;
    private final String title;
    private final List tags;

    /**
     * The title comes before posterUrl in the arguments. DramaRankingViewHolder reads each tag as
     * a String and shows at most five of them.
     */
    public Drama(int dramaId, String title, String posterUrl, List tags)
    {
      super(null);
      this.dramaId = dramaId;
      this.title = title;
      this.posterUrl = posterUrl;
      this.tags = tags;
    }

    public final int getDramaId()
    {
      return dramaId;
    }

    public final String getPosterUrl()
    {
      return posterUrl;
    }

    public final List getTags()
    {
      return tags;
    }

    public final String getTitle()
    {
      return title;
    }

    /**
     * Compares the id, then title, poster URL and tags, and stops at the first difference.
     * areEqual treats two nulls as equal.
     */
    public boolean equals(Object other)
    {
      if (this == other)
        return true;
      if (!(other instanceof Drama))
        return false;
      Drama drama = (Drama) other;
      if (dramaId != drama.dramaId)
        return false;
      if (!Intrinsics.areEqual(title, drama.title))
        return false;
      if (!Intrinsics.areEqual(posterUrl, drama.posterUrl))
        return false;
      if (!Intrinsics.areEqual(tags, drama.tags))
        return false;
      return true;
    }

    public int hashCode()
    {
      int result = Integer.hashCode(dramaId);
      result = 31 * result + title.hashCode();
      result = 31 * result + posterUrl.hashCode();
      result = 31 * result + tags.hashCode();
      return result;
    }

    public String toString()
    {
      return "Drama(dramaId=" + dramaId + ", title=" + title + ", posterUrl=" + posterUrl + ", tags=" + tags
          + ")";
    }
  }

  public static final class Recommend extends ListItem
  {
    private final List dramas;
    private final long recommendId;

    public Recommend(List dramas, long recommendId)
    {
      super(null);
      this.dramas = dramas;
      this.recommendId = recommendId;
    }

    // Default-argument bridge: the id falls back to the current time when bit 2 of the mask is set
    public Recommend(List dramas, long recommendId, int mask, DefaultConstructorMarker marker)
    {
      // Example: mask 2 replaces the passed id with System.currentTimeMillis(), so rows built this
      // way in different milliseconds get different ids. With any mask lacking that bit, the given
      // id is kept.
      this(dramas, (mask & 2) != 0 ? System.currentTimeMillis() : recommendId);
    }

    public final List getDramas()
    {
      return dramas;
    }

    public final long getRecommendId()
    {
      return recommendId;
    }

    public boolean equals(Object other)
    {
      if (this == other)
        return true;
      if (!(other instanceof Recommend))
        return false;
      Recommend recommend = (Recommend) other;
      // The dramas lists are compared by List.equals, so element by element through Drama.equals.
      if (!Intrinsics.areEqual(dramas, recommend.dramas))
        return false;
      if (recommendId != recommend.recommendId)
        return false;
      return true;
    }

    public int hashCode()
    {
      int result = dramas.hashCode();
      result = 31 * result + Long.hashCode(recommendId);
      return result;
    }

    public String toString()
    {
      return "Recommend(dramas=" + dramas + ", recommendId=" + recommendId + ")";
    }
  }
}
