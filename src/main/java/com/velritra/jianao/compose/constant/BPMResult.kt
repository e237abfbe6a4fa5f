/*
 * Holds one parsed reading as strings, plus an optional userGroupId and default unit labels for
 * pulse and pressure.
 */
package com.velritra.jianao.compose.constant

data class BPMResult(
    val parseTitle: String = "",
    val pulse: String,
    val sbp: String,
    val dbp: String,
    val time: String,
    val userGroupId: String = "",
    val pulseUnit: String = "/min",
    val bloodPressureUnit: String = "mmHg"
)
