/*
 * Draws a line chart on a Compose Canvas with a fixed vertical range: grid lines, axes, dashed
 * threshold lines, time labels and a tapped point with a tooltip. A tap handler maps the tap's x
 * to the nearest point and stores its index in selectedIndex. Changing that state redraws the
 * Canvas, whose last step draws the highlight and tooltip. The handler and the draw block each
 * compute point positions from the same 28dp left and 40dp right paddings, so those values must
 * stay equal in both places.
 */
package com.velritra.jianao.compose.screen.component

import android.annotation.SuppressLint
import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R
import com.velritra.jianao.compose.state.ChartDataPoint
import com.velritra.jianao.compose.state.ThresholdLine
import com.velritra.jianao.compose.state.createTooltipPaint
import com.velritra.jianao.compose.state.drawAxes
import com.velritra.jianao.compose.state.drawHighlightPoint
import com.velritra.jianao.compose.state.drawTooltip
import com.velritra.jianao.compose.state.valueToY
import kotlin.math.abs

/**
 * The vertical scale comes from yAxisRange, not from the data, so grid labels and which thresholds
 * are visible depend only on that range. The lint suppression covers String.format, which is
 * called without a Locale for the grid labels.
 */
@SuppressLint("DefaultLocale")
@Composable
fun T31ReportLineChart(
    data: List<ChartDataPoint>,
    yAxisRange: ClosedFloatingPointRange<Float>,
    modifier: Modifier = Modifier,
    gradientStartColor: Color = Color(0xFF36A0EF),
    gradientEndColor: Color = Color(0xFF36A0EF),
    thresholdLines: List<ThresholdLine> = emptyList(),
    formatXAxis: (timestamp: Long) -> String = { "" },
    formatTooltip: (ChartDataPoint) -> List<String> = { listOf("${it.value}") }
) {
    // With no points, a centered placeholder is shown and the function returns, so everything
    // below can assume at least one point.
    if (data.isEmpty()) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.empty_data), color = Color.Gray, fontSize = 14.sp)
        }
        return
    }

    // values is rebuilt only when data changes; the tap handler and draw block both index it by
    // the same positions as data.
    val values = remember(data) { data.map { it.value } }
    val yMin = yAxisRange.start
    val yMax = yAxisRange.endInclusive

    // -1 means nothing selected. This state is not keyed to data, so an index can outlive a
    // data change.
    var selectedIndex by remember { mutableIntStateOf(-1) }

    // Paint for labels
    val labelPaint = remember {
        // Remembered without keys, so each Paint is created once and reused on every redraw.
        Paint().apply {
            color = android.graphics.Color.parseColor("#888888")
            textSize = 28f
            isAntiAlias = true
        }
    }
    // Paint for time axis text (centered)
    val timeLabelPaint = remember {
        Paint().apply {
            color = android.graphics.Color.parseColor("#888888")
            textSize = 28f
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
    }

    // Draws the threshold labels that sit in the right padding.
    val thresholdLabelPaint = remember {
        Paint().apply {
            color = android.graphics.Color.parseColor("#666666")
            textSize = 28f
            isAntiAlias = true
        }
    }

    // Tooltip paint
    val tooltipTextPaint = remember { createTooltipPaint(35f) }

    // 8px dashes with 6px gaps, shared by all threshold lines.
    val dashEffect = remember {
        PathEffect.dashPathEffect(floatArrayOf(8f, 6f), 0f)
    }

    Box(modifier = modifier) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(data) {
                    // pointerInput is keyed on data, so the detector restarts and reads the
                    // current values.
                    detectTapGestures { tapOffset ->
                        val leftPad = 28.dp.toPx()
                        // These paddings must match leftPadding and rightPadding in the draw
                        // block, or a tap selects a point other than the one drawn under it.
                        val rightPad = 40.dp.toPx()
                        val chartWidth = size.width - rightPad - leftPad
                        if (chartWidth <= 0f) return@detectTapGestures

                        val count = values.size
                        // stepX is the spacing between neighbouring points, for example 300px wide
                        // with 4 points gives 100px; with a single point it is half the width.
                        val stepX = chartWidth / (if (count > 1) (count - 1).toFloat() else 2f)

                        // Find closest point
                        var bestIndex: Int? = null
                        var bestDist = 0f
                        // A linear scan by horizontal distance only; because the comparison is
                        // strict, a tap exactly between two points picks the earlier one.
                        for (i in 0 until count) {
                            val ptX = (if (count > 1) i * chartWidth / (count - 1) else chartWidth / 2) + leftPad
                            val dist = abs(ptX - tapOffset.x)
                            if (bestIndex == null || dist < bestDist) {
                                bestDist = dist
                                bestIndex = i
                            }
                        }

                        // bestIndex stays null only if values is empty, which the early return
                        // rules out; the guard keeps idx from being used as -1.
                        val idx = bestIndex ?: -1
                        if (idx >= 0) {
                            val ptX = if (count > 1) {
                                leftPad + idx * chartWidth / (count - 1)
                            } else {
                                leftPad + chartWidth / 2
                            }
                            val hitRadius = 12.dp.toPx()
                            // A tap inside the chart is at most stepX/2 from its nearest point, so
                            // it always hits; only taps out in the padding can miss. For example,
                            // with stepX 100px and a 24px hit radius, a tap 80px past the last
                            // point clears the selection. Tapping the selected point again also
                            // clears it.
                            selectedIndex = if (abs(ptX - tapOffset.x) < stepX / 2 + hitRadius) {
                                if (selectedIndex == idx) -1 else idx
                            } else {
                                -1
                            }
                        }
                    }
                }
        ) {
            val w = size.width
            val h = size.height
            val leftPadding = 28.dp.toPx()
            val rightPadding = 40.dp.toPx()
            val topPadding = 8.dp.toPx()
            val bottomPadding = 24.dp.toPx()
            val chartRight = w - rightPadding
            val chartBottom = h - bottomPadding
            val chartWidth = chartRight - leftPadding
            val chartHeight = chartBottom - topPadding

            // A canvas too small for the paddings draws nothing, not even the grid.
            if (chartWidth <= 0f || chartHeight <= 0f) return@Canvas

            val n = values.size

            // --- Horizontal grid lines (5 levels) ---
            for (i in 0..4) {
                // frac runs 0, 0.25, 0.5, 0.75 and 1 from the bottom edge to the top edge.
                val frac = i / 4f
                val y = chartBottom - frac * chartHeight
                drawLine(Color(0xFFEEEEEE), Offset(leftPadding, y), Offset(chartRight, y), 1f)
                // Grid labels step linearly from yMin to yMax. For yAxisRange 0..2 they read 0.00,
                // 0.50, 1.00, 1.50 and 2.00.
                val v = yMin + frac * (yMax - yMin)
                val text = String.format("%.2f", v)
                // Measuring the text right-aligns each grid label so it ends 4dp left of the plot.
                val tw = labelPaint.measureText(text)
                drawContext.canvas.nativeCanvas.drawText(
                    text, leftPadding - tw - 4.dp.toPx(), y + 5.dp.toPx(), labelPaint
                )
            }

            drawAxes(leftPadding, topPadding, chartRight, chartBottom)

            // --- Threshold lines ---
            for (threshold in thresholdLines) {
                val y = valueToY(threshold.value, yMin, yMax, chartBottom, chartHeight)
                // Thresholds outside yAxisRange are skipped. Labels go into the right padding beyond
                // chartRight.
                if (y in topPadding..chartBottom) {
                    drawLine(threshold.color, Offset(leftPadding, y), Offset(chartRight, y), 2f, pathEffect = dashEffect)
                    if (threshold.label != null) {
                        drawContext.canvas.nativeCanvas.drawText(
                            threshold.label, chartRight + 6.dp.toPx(), y + 5.dp.toPx(), thresholdLabelPaint
                        )
                    }
                }
            }

            // --- Line path ---
            val path = Path()
            var hasPoint = false
            for (i in values.indices) {
                val x = if (n > 1) leftPadding + i * chartWidth / (n - 1) else leftPadding + chartWidth / 2
                val y = valueToY(values[i], yMin, yMax, chartBottom, chartHeight)
                if (!hasPoint) { path.moveTo(x, y); hasPoint = true }
                else path.lineTo(x, y)
            }
            // A single point only gets a moveTo, so no line is drawn for it; it appears only when
            // selected.
            if (hasPoint && values.size >= 2) {
                drawPath(path, gradientStartColor, style = Stroke(width = 7f, cap = StrokeCap.Round))
            }

            // --- X-axis time labels ---
            val labelSpacing = 64.dp.toPx()
            // maxXLabels is the number of labels that fit at 64dp apart, never fewer than 2.
            val maxXLabels = (chartWidth / labelSpacing).toInt().coerceAtLeast(2)
            // step is a ceiling division, for example n = 10 and maxXLabels = 4 give step 3,
            // labelling indices 0, 3, 6 and 9.
            val step = if (n <= maxXLabels) 1 else (n + maxXLabels - 1) / maxXLabels
            for (i in data.indices) {
                // The last point is always labelled, even when that puts its label next to one on
                // the step; n = 11 with step 3 labels 9 and 10 side by side.
                if (i % step == 0 || i == n - 1) {
                    val x = leftPadding + if (n > 1) i * chartWidth / (n - 1) else chartWidth / 2
                    val label = formatXAxis(data[i].timestamp)
                    drawLine(Color(0xFFCCCCCC), Offset(x, chartBottom), Offset(x, chartBottom + 4.dp.toPx()), 1f)
                    drawContext.canvas.nativeCanvas.drawText(
                        label, x, chartBottom + 18.dp.toPx(), timeLabelPaint
                    )
                }
            }

            // --- Highlight selected point ---
            if (selectedIndex in values.indices) {
                // The range check drops an index left over from a longer list, since selectedIndex
                // is not reset when data changes.
                val i = selectedIndex
                val sx = if (n > 1) leftPadding + i * chartWidth / (n - 1) else leftPadding + chartWidth / 2
                val sy = valueToY(values[i], yMin, yMax, chartBottom, chartHeight)
                drawLine(
                    Color(0xFF999999), Offset(sx, topPadding), Offset(sx, chartBottom), 1f,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 4f), 0f)
                )
                // The marker uses gradientEndColor while the line uses gradientStartColor; the two
                // colors are never blended in this code.
                drawHighlightPoint(sx, sy, gradientEndColor, 7f, 7f)
                // The tooltip lines come from formatTooltip for the selected point and are passed
                // the plot's left, right and top edges with above = false.
                drawTooltip(
                    formatTooltip(data[i]), sx, sy, tooltipTextPaint,
                    leftPadding, chartRight, topPadding, above = false, gap = 12.dp.toPx()
                )
            }
        }
    }
}
