/*
 * Names five temperature warning levels, INFO being the only one without a band comment, and
 * caches the entries list once for getEntries().
 */
package com.velritra.jianao.compose.constant;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TempWarningLevel {

    NORMAL,     // 正常体温

    LOW_FEVER,  // 低烧

    HIGH_FEVER, // 高烧

    TOO_LOW,     // 过低体温

    INFO;

    private static final EnumEntries<TempWarningLevel> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TempWarningLevel> getEntries() {
        return $ENTRIES;
    }

}
