/*
 * Holds x-axis labels and the series plotted against them by index.
 */
package com.velritra.jianao.compose.state

data class HistoryChartData(
    val xLabels: List<String>,
    val series: List<HistorySeries>
)
