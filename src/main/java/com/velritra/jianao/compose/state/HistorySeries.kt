package com.velritra.jianao.compose.state

import androidx.compose.ui.graphics.Color

/**
 * 表示曲线图的一条序列
 */
data class HistorySeries(
    val name: String,
    val color: Color,
    val values: List<Float?>,
    val displayNameId: Int // 用于国际化显示
)
