/*
 * Tags parsed content as data, battery, command or process, with the entries list cached once from
 * values().
 */
package com.velritra.jianao.compose.parser;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DateType {
    // 数据
    DATA,
    // 电量
    BATTERY,
    // 指令
    COMMAND,
    // 过程
    PROCESS;

    private static final EnumEntries<DateType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DateType> getEntries() {
        return $ENTRIES;
    }
}
