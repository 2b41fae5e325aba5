/*
 * Groups a list of DramaSummary items with a menu string, an optional id and a title. None of the
 * four fields is checked for null. Equality and hashing include the list, which compares its
 * elements through DramaSummary's identity-based equals.
 */
package app.drama2;

public final class HomeCategory {
    private final String appHomePageMenu;
    /**
     * May be null. The list is stored as passed, so later changes made by whoever holds it show
     * through getDramas and alter equals and hashCode.
     */
    private final java.util.List<DramaSummary> dramas;
    private final java.lang.Integer id;
    private final java.lang.String title;

    public HomeCategory(java.lang.String str, java.lang.Integer num, java.lang.String str2, java.util.List<DramaSummary> list) {
        this.appHomePageMenu = str;
        this.id = num;
        this.title = str2;
        this.dramas = list;
    }

    public final java.lang.String getAppHomePageMenu() {
        return this.appHomePageMenu;
    }

    public final java.util.List<DramaSummary> getDramas() {
        return this.dramas;
    }

    public final java.lang.Integer getId() {
        return this.id;
    }

    public final java.lang.String getTitle() {
        return this.title;
    }

    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeCategory)) {
            return false;
        }
        HomeCategory homeCategory = (HomeCategory) obj;
        // DramaSummary defines no equals, so two categories with separately built but identical
        // drama lists are not equal; the lists match only when they hold the same instances.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.appHomePageMenu, homeCategory.appHomePageMenu) && kotlin.jvm.internal.Intrinsics.areEqual(this.id, homeCategory.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, homeCategory.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.dramas, homeCategory.dramas);
    }

    public int hashCode() {
        java.lang.String str = this.appHomePageMenu;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        java.lang.Integer num = this.id;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        java.lang.String str2 = this.title;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        java.util.List<DramaSummary> list = this.dramas;
        return hashCode3 + (list != null ? list.hashCode() : 0);
    }

    public java.lang.String toString() {
        return "HomeCategoryModel(appHomePageMenu=" + this.appHomePageMenu + ", id=" + this.id + ", title=" + this.title + ", dramas=" + this.dramas + ")";
    }
}
