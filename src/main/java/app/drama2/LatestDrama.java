/*
 * Immutable record of a recently added drama: an id, a title and a poster URL, with both strings
 * required to be non-null. Equality compares all three fields by value, and hashCode combines them
 * with a multiplier of 31, so equal instances hash alike.
 */
package app.drama2;

public final class LatestDrama {
    private final int dramaId;
    private final String posterUrl;
    private final String title;

    public LatestDrama(int i, String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "posterUrl");
        this.dramaId = i;
        this.title = str;
        this.posterUrl = str2;
    }

    public final int getDramaId() {
        return this.dramaId;
    }

    public final String getPosterUrl() {
        return this.posterUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LatestDrama)) {
            return false;
        }
        LatestDrama latestDrama = (LatestDrama) obj;
        return this.dramaId == latestDrama.dramaId && kotlin.jvm.internal.Intrinsics.areEqual(this.title, latestDrama.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.posterUrl, latestDrama.posterUrl);
    }

    public int hashCode() {
        // Example: id 1, title "A" and poster "B" give ((1*31)+65)*31+66 = 3042.
        return (((Integer.hashCode(this.dramaId) * 31) + this.title.hashCode()) * 31) + this.posterUrl.hashCode();
    }

    public java.lang.String toString() {
        // The label reads LatestDramaModel rather than the class name.
        int i = this.dramaId;
        java.lang.String str = this.title;
        java.lang.String str2 = this.posterUrl;
        return "LatestDramaModel(dramaId=" + i + ", title=" + str + ", posterUrl=" + str2 + ")";
    }
}
