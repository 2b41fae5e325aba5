/*
 * Lists the three deployment stages, each carrying a lowercase string value returned by getValue.
 */
package app.drama2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeployStage {
    DEVELOP("develop"),
    UAT("uat"),
    PROD("prod");

    private static final EnumEntries<DeployStage> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Text form of the stage; UAT, for example, maps to "uat".
     */
    private final java.lang.String value;

    DeployStage(java.lang.String str) {
        this.value = str;
    }

    public final java.lang.String getValue() {
        return this.value;
    }
}
