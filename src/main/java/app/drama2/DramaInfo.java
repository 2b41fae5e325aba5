/*
 * Holds detail data for one drama and turns its tags, production regions and status into a single
 * display line. The constructor rejects a null title, null lists and a null status. summarize then
 * walks both lists in order and ends with a fixed label for the status.
 */
package app.drama2;

import kotlin.NoWhenBranchMatchedException;

public final class DramaInfo {
    private final int dramaId;
    private final String dramaTitle;
    private final int episodeCount;
    private final java.util.List<String> productionRegions;
    private final DramaStatus status;
    private final java.util.List<String> tags;

    public DramaInfo(int i, String str, java.util.List<String> list, java.util.List<String> list2, DramaStatus dramaStatus, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "dramaTitle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "tags");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "productionRegions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dramaStatus, "status");
        this.dramaId = i;
        this.dramaTitle = str;
        this.tags = list;
        this.productionRegions = list2;
        this.status = dramaStatus;
        this.episodeCount = i2;
    }

    public final String getDramaTitle() {
        return this.dramaTitle;
    }

    // Joins tags and production regions with " | ", followed by the status label.
    public final String summarize() {
        // Each element is followed by the separator, so a separator also comes right before the
        // label: tags [Romance], regions [Korea] and ONGOING give "Romance | Korea | " followed by
        // the ONGOING label. With both lists empty, the result is the label alone.
        StringBuilder sb = new StringBuilder();
        java.util.Iterator<String> it = this.tags.iterator();
        while (it.hasNext()) {
            sb.append((String) it.next());
            sb.append(" | ");
        }
        java.util.Iterator<String> it2 = this.productionRegions.iterator();
        while (it2.hasNext()) {
            sb.append((String) it2.next());
            sb.append(" | ");
        }
        switch (this.status) {
            case COMING_SOON:
                sb.append("即将上映");
                break;
            case ONGOING:
                sb.append("连载中");
                break;
            case COMPLETED:
                sb.append("已完结");
                break;
            // Not reached with the three current constants; a status added to the enum without a
            // branch here makes summarize throw.
            default:
                throw new NoWhenBranchMatchedException();
        }
        String sb2 = sb.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
