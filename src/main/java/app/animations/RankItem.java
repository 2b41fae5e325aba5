/*
 * Models the rows of the ranking list as three kinds: a single ranked drama, a row of recommended
 * dramas, and a loading marker. DramaItem and RecommendItem are value types whose equals and
 * hashCode cover every field. DramaDiffCallback uses that equality to decide rebinding, while the
 * ids decide row identity. LoadingItem is one shared instance.
 */
package app.animations;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RankItem {

    /**
     * Subclasses call super(null) to reach the private no-argument constructor through this one.
     */
    public /* synthetic */ RankItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private RankItem() {
    }

    public static final class DramaItem extends RankItem {
        private final int dramaId;
        private final String posterUrl;
        private final List<String> tags;
        private final String title;

        /**
         * title, posterUrl and tags must be non-null or the checks throw. The tags list is kept as
         * passed, so later changes the caller makes to it show through here and in equals.
         */
        public DramaItem(int i, String str, String str2, List<String> list) {
            super(null);
            Intrinsics.checkNotNullParameter(str, "title");
            Intrinsics.checkNotNullParameter(str2, "posterUrl");
            Intrinsics.checkNotNullParameter(list, "tags");
            this.dramaId = i;
            this.title = str;
            this.posterUrl = str2;
            this.tags = list;
        }

        public final int getDramaId() {
            return this.dramaId;
        }

        public final String getPosterUrl() {
            return this.posterUrl;
        }

        public final List<String> getTags() {
            return this.tags;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DramaItem)) {
                return false;
            }
            DramaItem dramaItem = (DramaItem) other;
            // Fields compare in the order id, title, poster, tags, and the first difference
            // returns false.
            if (this.dramaId != dramaItem.dramaId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, dramaItem.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.posterUrl, dramaItem.posterUrl)) {
                return false;
            }
            return Intrinsics.areEqual(this.tags, dramaItem.tags);
        }

        @Override
        public int hashCode() {
            // Combines the same four fields as equals with multiplier 31, as ((h(id)*31 +
            // h(title))*31 + h(poster))*31 + h(tags), so equal items hash equally.
            return (((((Integer.hashCode(this.dramaId) * 31) + this.title.hashCode()) * 31) + this.posterUrl.hashCode()) * 31) + this.tags.hashCode();
        }

        @Override
        public String toString() {
            int i = this.dramaId;
            String str = this.title;
            String str2 = this.posterUrl;
            List<String> list = this.tags;
            return "Drama(dramaId=" + i + ", title=" + str + ", posterUrl=" + str2 + ", tags=" + list + ")";
        }
    }

    /**
     * A row of recommended dramas. Its identity in the list is recommendId.
     */
    public static final class RecommendItem extends RankItem {
        private final List<DramaItem> dramas;
        private final long recommendId;

        /**
         * When bit 2 of i is set, recommendId becomes the current time in milliseconds. Two rows
         * built this way at different milliseconds therefore get different ids and are treated as
         * different rows, even when their dramas are equal.
         */
        public /* synthetic */ RecommendItem(List<DramaItem> list, long j, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(list, (i & 2) != 0 ? System.currentTimeMillis() : j);
        }

        public RecommendItem(List<DramaItem> list, long j) {
            super(null);
            Intrinsics.checkNotNullParameter(list, "dramas");
            this.dramas = list;
            this.recommendId = j;
        }

        public final List<DramaItem> getDramas() {
            return this.dramas;
        }

        public final long getRecommendId() {
            return this.recommendId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RecommendItem)) {
                return false;
            }
            RecommendItem recommendItem = (RecommendItem) other;
            // List equality compares the dramas element by element with DramaItem.equals, so a
            // changed tag in one drama makes the whole row unequal.
            if (!Intrinsics.areEqual(this.dramas, recommendItem.dramas)) {
                return false;
            }
            return this.recommendId == recommendItem.recommendId;
        }

        @Override
        public int hashCode() {
            return (this.dramas.hashCode() * 31) + Long.hashCode(this.recommendId);
        }

        @Override
        public String toString() {
            List<DramaItem> list = this.dramas;
            long j = this.recommendId;
            return "Recommend(dramas=" + list + ", recommendId=" + j + ")";
        }
    }

    /**
     * Has no equals override, so equality is identity; the diff callback matches any two
     * LoadingItems before it would call equals.
     */
    public static final class LoadingItem extends RankItem {
        /**
         * The only instance, since the constructor is private.
         */
        public static final LoadingItem instance = new LoadingItem();

        private LoadingItem() {
            super(null);
        }
    }
}
