/*
 * Models the three kinds of rows in the hot list as immutable value objects that the diff callback
 * and the adapter switch on by subtype. The banner exists as one shared instance, while drama and
 * recommend rows carry ids used for identity and compare all their fields for content. A recommend
 * row built without an id takes the current time in milliseconds as its id.
 */
package app.drama.ui2;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * RecyclerView item types for the hot fragment.
 */
public sealed class DramaItem {

    /** Banner header card — renders CustomBannerView at top of list. */
    public static final class Banner extends DramaItem {

        /**
         * With the private constructor, this field means every banner row in any list is this same
         * object.
         */
        public static final Banner INSTANCE = new Banner();

        private Banner() {
        }
    }

    /** A movie/drama card showing poster, title, and tags. */
    public static final class Drama extends DramaItem {
        /**
         * Identity key for the diff callback: two drama rows with equal ids are treated as one
         * entry.
         */
        private final int dramaId;
        private final String title;
        private final String posterUrl;
        /**
         * The grid card shows at most the first five entries and reads each one as a String.
         */
        private final List tags;

        public Drama(int dramaId, String title, String posterUrl, List tags) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(posterUrl, "posterUrl");
            Intrinsics.checkNotNullParameter(tags, "tags");
            this.dramaId = dramaId;
            this.title = title;
            this.posterUrl = posterUrl;
            this.tags = tags;
        }

        public final int getDramaId() {
            return this.dramaId;
        }

        public final String getPosterUrl() {
            return this.posterUrl;
        }

        public final List getTags() {
            return this.tags;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public boolean equals(Object other) {
            // Equality covers every field, so the diff callback treats any change of title, poster
            // URL or tags as new contents; tags are compared with the list's own equals.
            if (this == other) {
                return true;
            }
            if (!(other instanceof Drama)) {
                return false;
            }
            Drama drama = (Drama) other;
            if (getDramaId() != drama.getDramaId()) {
                return false;
            }
            if (!Intrinsics.areEqual(getTitle(), drama.getTitle())) {
                return false;
            }
            if (!Intrinsics.areEqual(getPosterUrl(), drama.getPosterUrl())) {
                return false;
            }
            if (!Intrinsics.areEqual(getTags(), drama.getTags())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same four fields as equals with the usual multiply-by-31 chain, so
            // equal items always get equal hashes.
            return ((((Integer.hashCode(getDramaId()) * 31) + getTitle().hashCode()) * 31) + getPosterUrl().hashCode()) * 31 + getTags().hashCode();
        }

        @Override
        public String toString() {
            return "Drama(dramaId=" + getDramaId() + ", title=" + getTitle() + ", posterUrl=" + getPosterUrl() + ", tags=" + getTags() + ")";
        }
    }

    /** Recommend row containing several dramas. */
    public static final class Recommend extends DramaItem {
        private final List dramas;
        /**
         * Identity key for the diff callback; the dramas list is compared only for contents.
         */
        private final long recommendId;

        public Recommend(List dramas, long recommendId) {
            Intrinsics.checkNotNullParameter(dramas, "dramas");
            this.dramas = dramas;
            this.recommendId = recommendId;
        }

        public final List getDramas() {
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
            if (!(other instanceof Recommend)) {
                return false;
            }
            Recommend recommend = (Recommend) other;
            if (!Intrinsics.areEqual(this.dramas, recommend.dramas)) {
                return false;
            }
            if (this.recommendId != recommend.recommendId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (this.dramas.hashCode() * 31) + Long.hashCode(this.recommendId);
        }

        @Override
        public String toString() {
            return "Recommend(dramas=" + this.dramas + ", recommendId=" + this.recommendId + ")";
        }

        /** Default-argument bridge: bit 2 of the mask means the id defaults to the current time. */
        public /* synthetic */ Recommend(List list, long j, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Two rows made this way 5 ms apart get ids 5 apart, so the diff callback sees them as
            // different items and replaces the row instead of rebinding it; two made within the
            // same millisecond share an id.
            this(list, (i & 2) != 0 ? System.currentTimeMillis() : j);
        }
    }
}
