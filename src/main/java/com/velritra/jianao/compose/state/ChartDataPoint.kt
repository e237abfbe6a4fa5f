package com.velritra.jianao.compose.state

// 用于图表数据点的数据类
data class ChartDataPoint(val timestamp: Long, val value: Float)
