/*
 * Holds one upcoming drama: its id, title, poster URL, release date as text, and a mutable
 * subscription flag. Only isSubscribed can change after construction, through setSubscribed.
 * Equality, hashing and toString all include that flag, so flipping it changes how an instance
 * compares and hashes.
 */
package app.drama2;

public final class ComingSoonDrama {
    private final String comingSoonDate;
    private final int dramaId;
    private final String posterUrl;
    private final String title;
    /**
     * The only mutable field. Because it takes part in equals and hashCode, changing it while the
     * object sits in a hash-based set or map leaves the object under the wrong hash.
     */
    private boolean isSubscribed;

    public ComingSoonDrama(int i, String str, String str2, String str3, boolean z) {
        // A null title, poster URL or date throws at once, which lets hashCode call their hashCode
        // methods without null checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "posterUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "comingSoonDate");
        this.dramaId = i;
        this.title = str;
        this.posterUrl = str2;
        this.comingSoonDate = str3;
        this.isSubscribed = z;
    }

    public final String getComingSoonDate() {
        return this.comingSoonDate;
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

    public final boolean isSubscribed() {
        return this.isSubscribed;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComingSoonDrama)) {
            return false;
        }
        ComingSoonDrama comingSoonDrama = (ComingSoonDrama) obj;
        return this.dramaId == comingSoonDrama.dramaId && kotlin.jvm.internal.Intrinsics.areEqual(this.title, comingSoonDrama.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.posterUrl, comingSoonDrama.posterUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.comingSoonDate, comingSoonDrama.comingSoonDate) && this.isSubscribed == comingSoonDrama.isSubscribed;
    }

    public final void setSubscribed(boolean z) {
        this.isSubscribed = z;
    }

    @Override
    public int hashCode() {
        // Standard combination with a multiplier of 31 over id, title, poster URL, date and flag,
        // in that order.
        return (((((((Integer.hashCode(this.dramaId) * 31) + this.title.hashCode()) * 31) + this.posterUrl.hashCode()) * 31) + this.comingSoonDate.hashCode()) * 31) + Boolean.hashCode(this.isSubscribed);
    }

    @Override
    public java.lang.String toString() {
        return "ComingSoonDramaModel(dramaId=" + this.dramaId + ", title=" + this.title + ", posterUrl=" + this.posterUrl + ", comingSoonDate=" + this.comingSoonDate + ", isSubscribed=" + this.isSubscribed + ")";
    }
}
