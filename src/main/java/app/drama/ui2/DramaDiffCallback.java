/*
 * Tells the list adapter which rows stand for the same entry and when a row needs rebinding.
 * Identity is chosen by subtype: any two banners match, dramas match on dramaId and recommend rows
 * on recommendId, and rows of different subtypes never match. Content checks then fall back to the
 * items' own equals.
 */
package app.drama.ui2;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class DramaDiffCallback extends DiffUtil.ItemCallback<DramaItem> {

    @Override
    public boolean areItemsTheSame(DramaItem oldItem, DramaItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // The banner has one shared instance, so the header keeps its place and is never rebound
        // through a content change.
        if ((oldItem instanceof DramaItem.Banner) && (newItem instanceof DramaItem.Banner)) {
            return true;
        }
        if (!(oldItem instanceof DramaItem.Drama) || !(newItem instanceof DramaItem.Drama)) {
            return (oldItem instanceof DramaItem.Recommend) && (newItem instanceof DramaItem.Recommend)
                    && ((DramaItem.Recommend) oldItem).getRecommendId() == ((DramaItem.Recommend) newItem).getRecommendId();
        }
        // A drama whose id stays 7 while its title changes counts as the same item with new
        // contents, so its row is updated in place instead of being removed and inserted.
        return ((DramaItem.Drama) oldItem).getDramaId() == ((DramaItem.Drama) newItem).getDramaId();
    }

    /**
     * Compares whole items, so a drama or recommend row that keeps its id but changes its title,
     * poster, tags or drama list is rebound.
     */
    @Override
    public boolean areContentsTheSame(DramaItem oldItem, DramaItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if ((oldItem instanceof DramaItem.Banner) && (newItem instanceof DramaItem.Banner)) {
            return true;
        }
        if (!(oldItem instanceof DramaItem.Drama) || !(newItem instanceof DramaItem.Drama)) {
            return (oldItem instanceof DramaItem.Recommend) && (newItem instanceof DramaItem.Recommend)
                    && oldItem.equals(newItem);
        }
        return oldItem.equals(newItem);
    }
}
