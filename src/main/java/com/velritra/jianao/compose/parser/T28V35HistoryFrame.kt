/*
 * Carries one history frame: a temperature, a date string, current and total counts, and the raw
 * hex.
 */
package com.velritra.jianao.compose.parser

data class T28V35HistoryFrame(
    val temperature: Float,
    val dateStr: String,
    val totalCount: Int,
    val currentIdx: Int,
    val rawHex: String
)
