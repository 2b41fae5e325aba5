/*
 * Immutable card data for one drama: a numeric id plus a title and poster URL, both checked for
 * null at construction. It defines no equals or hashCode, so two cards with the same fields
 * compare by identity.
 */
package app.drama2;

public final class DramaCard {
    private final int dramaId;
    private final String posterUrl;
    private final String title;

    public DramaCard(int i, String str, String str2) {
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
}
