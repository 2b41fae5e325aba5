/*
 * The three lifecycle states of a drama, each mapped to a display label by DramaInfo.summarize.
 */
package app.drama2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DramaStatus {
    COMING_SOON,
    ONGOING,
    COMPLETED;

    private static final EnumEntries<DramaStatus> entries = EnumEntriesKt.enumEntries(values());
}
