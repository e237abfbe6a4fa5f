/*
 * Holds average, minimum and maximum temperatures as text with times; unit defaults to ℃.
 */
package com.velritra.jianao.compose.constant

data class T31Result(
    val parseTitle: String = "",
    val avgTemperature: String,
    val minTemperature: String,
    val maxTemperature: String,
    val time: String,
    val measurementTime: String,
    val unit: String = "℃"
)
