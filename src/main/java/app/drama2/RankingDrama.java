/*
 * Immutable ranking entry for one drama: an id, title, poster URL and list of tag strings, with
 * every object field required to be non-null. Equality and hashing cover all four fields, and the
 * tags list is compared element by element, in order.
 */
package app.drama2;

public final class RankingDrama {
    private final int dramaId;
    private final String posterUrl;
    private final java.util.List<String> tags;
    private final String title;

    public RankingDrama(int i, String str, String str2, java.util.List<String> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "posterUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "tags");
        this.dramaId = i;
        this.title = str;
        this.posterUrl = str2;
        // The list is stored as passed, not copied, so changes the caller makes to it alter this
        // entry's equals, hashCode and toString.
        this.tags = list;
    }

    public final int getDramaId() {
        return this.dramaId;
    }

    public final String getPosterUrl() {
        return this.posterUrl;
    }

    public final java.util.List<String> getTags() {
        return this.tags;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RankingDrama)) {
            return false;
        }
        RankingDrama rankingDrama = (RankingDrama) obj;
        // Tags [a, b] and [b, a] make two entries unequal, because List equality depends on order.
        return this.dramaId == rankingDrama.dramaId && kotlin.jvm.internal.Intrinsics.areEqual(this.title, rankingDrama.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.posterUrl, rankingDrama.posterUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.tags, rankingDrama.tags);
    }

    public int hashCode() {
        return (((((Integer.hashCode(this.dramaId) * 31) + this.title.hashCode()) * 31) + this.posterUrl.hashCode()) * 31) + this.tags.hashCode();
    }

    public java.lang.String toString() {
        return "RankingDramaModel(dramaId=" + this.dramaId + ", title=" + this.title + ", posterUrl=" + this.posterUrl + ", tags=" + this.tags + ")";
    }
}
