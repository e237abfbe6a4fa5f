/*
 * Names the four stages of a measurement, ordered from START through MEASURING to COMPLETED with
 * ERROR last, and exposes them through one entries list cached at class load.
 */
package com.velritra.jianao.compose.parser;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 测量状态
 */
public enum BpmStatus {

    /**
     * 开始
     */
    START,

    /**
     * 测量中
     */
    MEASURING,

    /**
     * 测量完成
     */
    COMPLETED,


    /**
     * 测量错误
     */
    ERROR;

    private static final EnumEntries<BpmStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BpmStatus> getEntries() {
        return $ENTRIES;
    }
}
