/*
 * Holds one home-page banner with an id, name, picture and integer type. Any of these may be null,
 * because the constructor checks none of them. Equality, hashing and toString cover all four
 * fields and treat null as a value of its own.
 */
package app.drama2;

public final class HomeBanner {
    private final String id;
    private final String name;
    private final String picture;
    private final Integer type;

    public HomeBanner(java.lang.String str, java.lang.String str2, java.lang.String str3, java.lang.Integer num) {
        this.id = str;
        this.name = str2;
        this.picture = str3;
        this.type = num;
    }

    public final java.lang.String getId() {
        return this.id;
    }

    public final java.lang.String getName() {
        return this.name;
    }

    public final java.lang.String getPicture() {
        return this.picture;
    }

    public final java.lang.Integer getType() {
        return this.type;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeBanner)) {
            return false;
        }
        HomeBanner homeBanner = (HomeBanner) obj;
        // areEqual treats two nulls as equal, so any two banners whose fields are all null are
        // equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, homeBanner.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, homeBanner.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.picture, homeBanner.picture) && kotlin.jvm.internal.Intrinsics.areEqual(this.type, homeBanner.type);
    }

    @Override
    public int hashCode() {
        java.lang.String str = this.id;
        // Each null field contributes 0, and the running total is multiplied by 31 before the next
        // field is added; a banner with every field null hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        java.lang.String str2 = this.name;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        java.lang.String str3 = this.picture;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        java.lang.Integer num = this.type;
        return hashCode3 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public java.lang.String toString() {
        // The printed label says HomeBannerModel, not the class name.
        return "HomeBannerModel(id=" + this.id + ", name=" + this.name + ", picture=" + this.picture + ", type=" + this.type + ")";
    }
}
