/*
 * Holds one parsed reading as strings, with default unit labels attached to each value.
 */
package com.velritra.jianao.compose.constant

data class BOMResult(
    val parseTitle: String = "",
    val spo: String,
    val pi: String,
    val pr: String,
    val time: String,
    val spo2Unit: String = "%",
    val piUnit: String = "PI",
    val prUnit: String = "PR/min"
)
