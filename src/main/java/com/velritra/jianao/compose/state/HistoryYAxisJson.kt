/*
 * One parsed y-axis column: its items per series plus an optional title.
 */
package com.velritra.jianao.compose.state

import com.google.gson.annotations.SerializedName

data class HistoryYAxisJson(
    @SerializedName("data") val data: List<HistoryDataItem>? = null,
    @SerializedName("title") val title: String? = null
)
