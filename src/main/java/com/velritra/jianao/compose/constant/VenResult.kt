/*
 * Holds text fields such as rpm, averaged pressure and leak, ahi and therapy minutes, each
 * defaulting to empty.
 */
package com.velritra.jianao.compose.constant

data class VenResult(
    val parseTitle: String = "",
    val rpm: String = "",
    val avgPressure: String = "",
    val avgLeak: String = "",
    val avgSop2: String = "",
    val ahi: String = "",
    val therapyMinutes: String = "",
    val time: String = "",
)
