/*
 * Lists the two connection states, ONLINE and OFFLINE, and caches their entries once from values()
 * for getEntries().
 */
package com.velritra.jianao.compose.constant;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeviceStatus {
    ONLINE,
    OFFLINE;

    private static final EnumEntries<DeviceStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DeviceStatus> getEntries() {
        return $ENTRIES;
    }
}
