/*
 * All parameters have defaults, so Gson can use the no-arg constructor; absent fields keep these
 * defaults.
 */
package com.velritra.jianao.compose.state

import com.google.gson.annotations.SerializedName

data class HistoryDataItem(
    @SerializedName("sort") val sort: Int = 0,
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("key") val key: String? = null
)
