/*
 * Pairs a threshold value with a Compose Color and an optional label that defaults to null.
 */
package com.velritra.jianao.compose.state

import androidx.compose.ui.graphics.Color

data class ThresholdLine(
    val value: Float,
    val color: Color,
    val label: String? = null
)
