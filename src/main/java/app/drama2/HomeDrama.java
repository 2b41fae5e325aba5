/*
 * Holds one home-page drama entry: a nullable id, name, picture and type, plus a required list of
 * tag strings. Only tags is checked for null, so hashCode can call tags.hashCode directly while
 * guarding the other fields. The type field has no getter but still takes part in equals, hashCode
 * and toString.
 */
package app.drama2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HomeDrama {
    private final Integer id;
    private final String name;
    private final String picture;
    /**
     * Required, and the constructor throws on null. The list is stored as given, so the caller and
     * this object share its contents.
     */
    private final List<String> tags;
    private final Integer type;

    public HomeDrama(Integer num, String str, String str2, Integer num2, List<String> list) {
        Intrinsics.checkNotNullParameter(list, "tags");
        this.id = num;
        this.name = str;
        this.picture = str2;
        this.type = num2;
        this.tags = list;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPicture() {
        return this.picture;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeDrama)) {
            return false;
        }
        HomeDrama homeDrama = (HomeDrama) obj;
        return Intrinsics.areEqual(this.id, homeDrama.id) && Intrinsics.areEqual(this.name, homeDrama.name) && Intrinsics.areEqual(this.picture, homeDrama.picture) && Intrinsics.areEqual(this.type, homeDrama.type) && Intrinsics.areEqual(this.tags, homeDrama.tags);
    }

    @Override
    public int hashCode() {
        Integer num = this.id;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.name;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.picture;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num2 = this.type;
        // The order is id, name, picture, type, tags; at each step the running value is multiplied
        // by 31 before the next field's hash is added, with 0 for a null field.
        return ((hashCode3 + (num2 != null ? num2.hashCode() : 0)) * 31) + this.tags.hashCode();
    }

    @Override
    public String toString() {
        return "HomeDramaModel(id=" + this.id + ", name=" + this.name + ", picture=" + this.picture + ", type=" + this.type + ", tags=" + this.tags + ")";
    }
}
