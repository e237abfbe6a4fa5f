/*
 * Holds one temperature reading as text with its times; unit defaults to ℃.
 */
package com.velritra.jianao.compose.constant

data class T28Result(
    val parseTitle: String = "",
    val temperature: String,
    val time: String,
    val measurementTime: String,
    val unit: String = "℃"
)
