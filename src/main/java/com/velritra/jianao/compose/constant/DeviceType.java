/*
 * Enumerates five health device kinds plus UNKNOWN, and keeps a single entries list built from
 * values() in declaration order.
 */
package com.velritra.jianao.compose.constant;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeviceType {
    THERMOMETER,     // 体温计
    THERMAL_PATCH,       // 体温贴
    BLOOD_PRESSURE,  // 血压计
    OXIMETER,        // 血氧仪
    VENTILATOR,     // 呼吸机

    UNKNOWN;   // 未知设备类型

    private static final EnumEntries<DeviceType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DeviceType> getEntries() {
        return $ENTRIES;
    }
}
