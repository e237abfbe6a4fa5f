/*
 * Renders a history chart of one or more series over shared x labels. A colour legend sits above a
 * canvas plot, and an empty state is shown when there is nothing to plot. Raw data becomes
 * HistoryChartData through parseHistoryChartData. The canvas then draws the y grid and axes,
 * thinned x labels, clipped lines and dots, and last a highlight and tooltip for the selected
 * index. Selection is the only mutable state: the tap handler writes it and the draw pass reads
 * it. Both passes compute the same paddings and indexToX positions, so those constants must change
 * together.
 */
package com.velritra.jianao.compose.screen.component

import android.annotation.SuppressLint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.api.entity.pojo.LineChartOfTheLast7Times
import com.velritra.jianao.compose.constant.DeviceType
import com.velritra.jianao.compose.state.HistoryChartData
import com.velritra.jianao.compose.state.HistorySeries
import com.velritra.jianao.compose.state.createLabelPaint
import com.velritra.jianao.compose.state.createTooltipPaint
import com.velritra.jianao.compose.state.parseHistoryChartData
import com.velritra.jianao.compose.state.indexToX
import com.velritra.jianao.compose.state.valueToY
import com.velritra.jianao.compose.state.drawYAxisGridAndLabels
import com.velritra.jianao.compose.state.drawAxes
import com.velritra.jianao.compose.state.drawHighlightPoint
import com.velritra.jianao.compose.state.drawTooltip
import com.velritra.jianao.compose.t31helper.TemperatureUnitHelper
import java.util.Locale
import kotlin.math.abs

@OptIn(ExperimentalLayoutApi::class)
@SuppressLint("DefaultLocale")
@Composable
fun HistoryLineChart(
    deviceType: DeviceType,
    unit: Int,
    lineDataList: LineChartOfTheLast7Times,
    ylabelRange: ClosedFloatingPointRange<Float>,
    modifier: Modifier = Modifier
) {
    // The context is captured here because the tooltip's string lookups happen inside the draw
    // lambda, which is not composable and cannot call stringResource.
    val context = LocalContext.current

    // The parsed data is rebuilt only when lineDataList or unit changes.
    val data: HistoryChartData = remember(lineDataList, unit) {
        parseHistoryChartData(lineDataList, unit, deviceType)
    }
    // Turns the range into a (min, max) pair that is passed to every valueToY call and to the grid
    // drawing.
    val yAxisRange = ylabelRange.let { it.start to it.endInclusive }
    // Holds the index into xLabels of the tapped point, and -1 means nothing is selected. It is
    // not tied to the remembered data, so it survives data changes, which is why the draw pass
    // range-checks it.
    val selectedIndex = remember { mutableIntStateOf(-1) }

    // These are native Android paints, and remembering them avoids allocating new ones on each
    // redraw. Their text sizes are raw pixels, not sp.
    val labelPaint = remember { createLabelPaint(textSize = 28f) }
    val timeLabelPaint = remember { createLabelPaint(textSize = 28f, isBold = true) }
    val tooltipTextPaint = remember { createTooltipPaint(35f) }
    Box (modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Series and labels must both be non-empty, or only the centred EmptyState is shown.
        if (data.series.isNotEmpty() && data.xLabels.isNotEmpty()) {
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalArrangement = Arrangement.Center,
                maxItemsInEachRow = Int.MAX_VALUE
            ) {
                // Each legend entry is a 16dp by 2dp bar in the series colour followed by its
                // localized name. Entries are 8dp apart and the row is aligned to the end.
                data.series.forEachIndexed { index, series ->
                    if (index > 0) {
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    Box(
                        modifier = Modifier.align(Alignment.CenterVertically).width(16.dp).height(2.dp)
                            .background(series.color)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(text = stringResource(id = series.displayNameId), fontSize = 11.sp, color = series.color)
                }
            }
            Canvas (modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxSize()
                .pointerInput(data) {
                    detectTapGestures { tapOffset ->
                        val padding = 20.dp.toPx()
                        val rightPadding = 16.dp.toPx()
                        // This must match chartWidth in the draw pass, because taps are mapped to
                        // points with the same indexToX geometry. Only the x coordinate of the tap
                        // is used.
                        val width = size.width - rightPadding - padding
                        if (width <= 0) return@detectTapGestures

                        val n = data.xLabels.size
                        // This is the distance between neighbouring points. With a single label, n
                        // - 1 would be zero, so the width is halved instead.
                        val spacing = width / (if (n > 1) n - 1 else 2)
                        // Picks the label index whose x is closest to the tap. The result is -1
                        // only when there are no labels.
                        val nearestIndex = (0 until n).minByOrNull {
                            val x = indexToX(it, n, padding, width)
                            abs(x - tapOffset.x)
                        } ?: -1

                        if (nearestIndex >= 0) {
                            val nearestX = indexToX(nearestIndex, n, padding, width)
                            // A tap counts when it lies within half a spacing plus 10dp of the
                            // nearest point. For example, a 300px width with 7 labels gives a
                            // spacing of 50px and a radius of 25px plus 10dp.
                            val tapRadius = spacing / 2 + 10.dp.toPx()
                            // Tapping the selected point again, or tapping away from any point, clears the selection
                            selectedIndex.value =
                                if (abs(nearestX - tapOffset.x) < tapRadius && selectedIndex.value != nearestIndex) nearestIndex else -1
                        }
                    }
                }
            ) {
                val w = size.width
                // h is the y of the x axis, and tick marks and time labels are placed below it.
                val h = size.height -16.dp.toPx()
                val padding = 20.dp.toPx()
                val rightPadding = 16.dp.toPx()
                 val topPadding = 8.dp.toPx()
                val chartWidth = w - rightPadding - padding
                val chartHeight = h - topPadding
                // A canvas too small for the paddings draws nothing.
                if (chartWidth <= 0 || chartHeight <= 0) return@Canvas

                val n = data.xLabels.size
                drawYAxisGridAndLabels(
                    yAxisRange.first, yAxisRange.second, padding, w - rightPadding, h,
                    chartHeight, labelPaint
                )
                drawAxes(padding, topPadding, w - rightPadding, h)
                // Estimates how many x labels fit, allowing about 64dp each, with a minimum of 2.
                val density = (chartWidth / 64.dp.toPx()).toInt().coerceAtLeast(2)
                // This is the label count divided by that capacity, rounded up. For 30 labels and
                // a capacity of 5, interval is (30 + 4) / 5 = 6, so labels 0, 6, 12, 18 and 24 are
                // drawn, plus 29 from the last-index rule below.
                val interval =
                    if (n <= density) 1 else (n + density - 1) / density
                for (index in data.xLabels.indices) {
                    // The last label is always drawn even when it falls between intervals, so the
                    // end of the range always carries a label.
                    if (index % interval == 0 || index == n - 1) {
                        val x = indexToX(index, n, padding, chartWidth)
                        drawLine(
                            color = Color(0xFFCCCCCC),
                            start = Offset(x, h),
                            end = Offset(x, h + 4.dp.toPx()),
                            strokeWidth = 1f
                        )
                        var text = data.xLabels[index]
                        // Long labels are split into two lines. At 16 or more characters,
                        // characters 5 through 15 are split at the first space into a top and a
                        // bottom line. At 10 to 15 characters, the first five characters go on top
                        // and the rest below, so a 12-character label becomes 5 plus 7.
                        if (text.length >= 16) {
                            text = text.substring(5, 16).split(" ")[0] + "\n" + text.substring(5, 16).split(" ")[1]
                        } else if (text.length >= 10) {
                            text = text.substring(0, 5) + "\n" + text.substring(5)
                        }
                        var textY = h + 18.dp.toPx()
                        val lines = text.split("\n")
                        // Each further line sits one text size plus 4px below the previous
                        // baseline.
                        val lineHeight = timeLabelPaint.textSize + 4f
                        lines.forEachIndexed { lineIndex, lineText ->
                            drawContext.canvas.nativeCanvas.drawText(
                                lineText, x, textY + lineIndex * lineHeight, timeLabelPaint
                            )
                        }
                    }
                }

                drawContext.canvas.nativeCanvas.save()
                // Clips lines and dots to the plot area so values beyond ylabelRange don't spill over
                // the axes; restored before the highlight and tooltip so those may extend outside
                // it.
                drawContext.canvas.nativeCanvas.clipRect(
                    padding,
                    topPadding,
                    chartWidth + padding,
                    h
                )

                // Null values are skipped rather than breaking the path, so the line joins across
                // gaps with a straight segment.
                data.series.forEach { series ->
                    val path = Path()
                    var started = false
                    with(series) {
                        values.forEachIndexed { i, value ->
                            if (value != null) {
                                val x = indexToX(i, n, padding, chartWidth)
                                val y = valueToY(
                                    value, yAxisRange.first, yAxisRange.second,
                                    h, chartHeight
                                )
                                if (!started) {
                                    path.moveTo(x, y)
                                    started = true
                                } else {
                                    path.lineTo(x, y)
                                }
                            }
                        }
                    }
                    if (started) {
                        // A series with only one non-null value gets no line, only its dot.
                        val nonNullCount = series.values.filterNotNull().size
                        if (nonNullCount >= 2) {
                            drawPath(
                                path = path,
                                color = series.color,
                                style = Stroke(width = 6f, cap = StrokeCap.Round)
                            )
                        }
                    }
                    // Dots are drawn in a second pass over the same values, so they sit on top of
                    // the series' own line.
                    series.values.forEachIndexed { i, value ->
                        if (value != null) {
                            val x = indexToX(i, n, padding, chartWidth)
                            val y = valueToY(
                                value, yAxisRange.first, yAxisRange.second,
                                h, chartHeight
                            )
                            // Dots are drawn only inside the plot rectangle, so values outside
                            // ylabelRange show no dot.
                            if (x in padding..(padding + chartWidth) && y in topPadding..(topPadding + chartHeight)) {
                                drawCircle(series.color.copy(alpha = 0.7f), 7f, Offset(x, y))
                            }
                        }
                    }
                }

                drawContext.canvas.nativeCanvas.restore()

                val selected = selectedIndex.value
                // The range check guards against a selection left over from earlier data that had
                // fewer labels.
                if (selected in 0 until n) {
                    val x = indexToX(selected, n, padding, chartWidth)
                    drawLine(
                        Color.Black,
                        Offset(x, topPadding),
                        Offset(x, h),
                        1.5f
                    )
                    // The highlight points are drawn after the clip is restored, so values outside
                    // ylabelRange still get one. A series that is null at the selected index gets
                    // no highlight point.
                    data.series.forEach { series: HistorySeries ->
                        series.values[selected]?.let { temp ->
                            drawHighlightPoint(
                                x, valueToY(
                                    temp, yAxisRange.first, yAxisRange.second,
                                    h, chartHeight
                                ), series.color
                            )
                        }
                    }

                    val tooltipLines = mutableListOf<String>()
                    // The tooltip starts with the full x label, not the shortened two-line form
                    // used on the axis.
                    tooltipLines.add(data.xLabels[selected])
                    data.series.forEach { series ->
                        series.values[selected]?.let { temp ->
                            if (series.name == "平均温度" || series.name == "最高温度" || series.name == "测量温度") {
                                tooltipLines.add("${context.getString(series.displayNameId)}:${String.format(Locale.ENGLISH, "%.2f", temp)}${
                                    TemperatureUnitHelper.getUnitSymbol(unit)
                                }")
                            } else {
                                tooltipLines.add("${context.getString(series.displayNameId)}:${temp}")
                            }
                        }
                    }
                    // The tooltip is anchored at the selected x and the top padding. The plot's
                    // left and right bounds are passed so it can be kept between them, with an 8dp
                    // gap.
                    drawTooltip(
                        tooltipLines.toList(), x, topPadding,
                        tooltipTextPaint,
                        padding, w - rightPadding, topPadding,
                        gap = 8.dp.toPx()
                    )
                }
            }
        } else {
            // The empty state is centred in the full area of the chart.
            Box (modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                EmptyState()
            }
        }
    }
}
