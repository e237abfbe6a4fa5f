/*
 * Draws a scrollable, tappable time-series line chart on a Compose Canvas, with a legend above it
 * and an optional row of time-span buttons below. The visible time window comes from the buffer's
 * earliest and latest timestamps, the span in minutes, and two remembered values: whether the view
 * follows the newest data and a manual offset in milliseconds. A pointer-input loop on the Canvas
 * changes that state on horizontal drags and picks the nearest in-window point on a tap. The draw
 * block reads the same window to place axis ticks, the smoothed curve and, for the selected point,
 * a guide line, marker and tooltip. Changing the span resets following and the offset.
 */
package com.velritra.jianao.compose.screen.component

import android.annotation.SuppressLint
import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R
import com.velritra.jianao.compose.state.ChartDataPoint
import com.velritra.jianao.compose.state.createLabelPaint
import com.velritra.jianao.compose.state.createTooltipPaint
import com.velritra.jianao.compose.state.drawAxes
import com.velritra.jianao.compose.state.drawHighlightPoint
import com.velritra.jianao.compose.state.drawTooltip
import com.velritra.jianao.compose.state.drawYAxisGridAndLabels
import com.velritra.jianao.compose.state.timeIntervalLabels
import com.velritra.jianao.compose.state.timeIntervals
import com.velritra.jianao.compose.state.timeToX
import com.velritra.jianao.compose.state.valueToY
import com.velritra.jianao.compose.t31helper.TemperatureUnitHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Values are mapped to height through yRange, showUnit only picks the unit symbol shown in the
 * tooltip, timeSpanMinutes sets the window width, and a null onTimeSpanClick hides the span
 * selector entirely.
 */
@SuppressLint("SuspiciousIndentation", "ReturnFromAwaitPointerEventScope")
@Composable
fun RealTimeLineChart(
    showUnit: Int,
    temperatureName: String,
    buffer: List<ChartDataPoint>,
    yRange: ClosedFloatingPointRange<Float>,
    modifier: Modifier = Modifier,
    lineColor: Color = colorResource(R.color.new_theme_purple),
    valueSuffix: String = "数值",
    timeSpanMinutes: Long = 1L,
    onTimeSpanClick: ((Long) -> Unit)? = null
) {
    // 视图跟随与手动偏移的状态管理
    var isFollowing by remember { mutableStateOf(true) }
    // Shifts the window relative to the position where the latest point sits at the right edge;
    // negative values move it back in time, positive values forward.
    var manualOffsetMs by remember { mutableLongStateOf(0L) }
    
    // 当时间间隔改变时，重置视图状态
    LaunchedEffect(timeSpanMinutes) {
        // The effect also runs on first composition; after a span change the view snaps back to
        // following the newest data and drops any offset from the previous span.
        isFollowing = true
        manualOffsetMs = 0L
    }
    
    val yMin = yRange.start
    val yMax = yRange.endInclusive
    // For example, a 15-minute span gives 900,000 ms.
    val timeIntervalMs = timeSpanMinutes * 60 * 1000L // 动态时间间隔

    // Tooltip 状态
    var selectedPointForTooltip by remember { mutableStateOf<ChartDataPoint?>(null) }

    // 创建Paint对象
    val yAxisLabelPaint = remember { createLabelPaint(textSize = 28f) }
    val xAxisTimeLabelPaint = remember { createLabelPaint(textSize = 28f, isTime = true) }
    val tooltipTextPaint = remember { createTooltipPaint(35f) }

    // 视窗起始时间，处理按住滑动
    val viewportRange = remember(buffer, timeIntervalMs, isFollowing, manualOffsetMs) {
        // The window is recomputed whenever the buffer instance, span, follow flag or offset
        // changes.
        if (buffer.isNotEmpty()) {
            val minDataTime = buffer.minOf { it.timestamp }
            val maxDataTime = buffer.maxOf { it.timestamp }
            // If the data covers less than one span, the window starts at the earliest point and
            // ignores following and the offset; with 10 minutes of data and a 15-minute span it is
            // [min, min + 15 min], so drags have no visible effect yet.
            if (maxDataTime - minDataTime < timeIntervalMs) {
                Pair(minDataTime, minDataTime + timeIntervalMs)
            } else {
                if (isFollowing) {
                    val start = maxDataTime - timeIntervalMs
                    Pair(start, maxDataTime)
                } else {
                    // With a 900,000 ms span, latest time T and offset -300,000, start is T -
                    // 1,200,000 and the window ends 5 minutes before T; coerceAtMost keeps start
                    // from passing T, so at most the latest point sits at the left edge.
                    val start: Long = (maxDataTime - timeIntervalMs + manualOffsetMs).coerceAtMost(maxDataTime)
                    Pair(start, start+timeIntervalMs)
                }
            }
        } else {
            // With no data the window starts at the current time; nothing is drawn in that case,
            // but the pair is still needed for the holders below.
            val now = System.currentTimeMillis()
            Pair(now, now + timeIntervalMs)
        }
    }

    val viewportStartTimestamp = viewportRange.first
    val viewportEndTimestamp = viewportRange.second

    // The pointerInput block is keyed on Unit and is never restarted, so it reads the buffer,
    // window and span through these holders to see current values instead of those from the first
    // composition.
    val currentDataPoints = rememberUpdatedState(buffer)
    val currentViewportStartTimestamp = rememberUpdatedState(viewportStartTimestamp)
    val currentViewportEndTimestamp = rememberUpdatedState(viewportEndTimestamp)
    // 视口时长
    val currentViewportDuration = rememberUpdatedState(timeIntervalMs)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 图例放在最上方
        // 图表主体
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // With an empty buffer the legend and Canvas are not composed, so no taps or drags are
            // handled; the span selector below still appears.
            if (buffer.isEmpty()) {
                EmptyState()
            } else {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Legend swatch: a 16 by 2 dp bar in the line colour, followed by the
                        // series name.
                        Box(
                            modifier = Modifier
                                .width(16.dp)
                                .height(2.dp)
                                .background(lineColor)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = temperatureName,
                            color = lineColor,
                            fontSize = 12.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))

                        // The Canvas fills the rest of the weighted box under the legend.
                        Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        // Each pass of the outer loop handles one gesture, from the first down
                        // until release.
                        awaitPointerEventScope {
                            while (true) {
                                // isDrag is set only inside the slop callback, which runs once the
                                // pointer moves past touch slop.
                                val down = awaitFirstDown()
                                var isDrag = false
                                // 等待拖动
                                val up = awaitTouchSlopOrCancellation(down.id) { change, _ ->
                                    isDrag = true
                                    change.consume()
                                }
                                // A non-null result means the finger moved past touch slop, so
                                // this is a drag: following is turned off and the same pointer is
                                // tracked until it lifts.
                                if (up != null && isDrag) {
                                    isFollowing = false
                                    while (true) {
                                        val event = awaitPointerEvent()
                                        val dragEvent = event.changes.firstOrNull { it.id == down.id }
                                        if (dragEvent != null && dragEvent.pressed) {
                                            val offset = dragEvent.positionChange()
                                            // Pixels become milliseconds in proportion to the
                                            // window; dragging right gives a negative delta and
                                            // shows earlier data. With a 1000 px width and a
                                            // 900,000 ms span, a 100 px drag right gives -90,000
                                            // ms, 1.5 minutes back. toLong drops the fraction on
                                            // each event.
                                            val deltaMs = -offset.x * currentViewportDuration.value.toFloat() / size.width
                                            // The offset may not exceed one span forward; there is
                                            // no lower bound here.
                                            manualOffsetMs = (manualOffsetMs + deltaMs.toLong()).coerceAtMost(currentViewportDuration.value)
                                            dragEvent.consume()
                                        } else {
                                            // The drag ends when the pointer is released or its
                                            // change is missing; since up is non-null, the tap
                                            // branch below is skipped.
                                            break
                                        }
                                    }
                                }
                                // 检查是否是点击事件，只有在没有发生拖动时才处理点击
                                if (up == null) {
                                    // A null result means the pointer lifted or the gesture was
                                    // cancelled before touch slop, and it is treated as a tap at
                                    // the down position. These paddings (16 dp left, 8 dp top, 8
                                    // dp right, 16 dp bottom) must match the draw block, or taps
                                    // will map to the wrong times.
                                    val tapOffset = down.position
                                    val touchX = tapOffset.x
                                    val touchY = tapOffset.y
                                    val chartPaddingLeft = 16.dp.toPx()
                                    val chartPaddingTop = 8.dp.toPx()
                                    val chartPaddingRight = size.width - 8.dp.toPx()
                                    val chartPaddingBottom = size.height - 16.dp.toPx()
                                    val chartWidth = chartPaddingRight - chartPaddingLeft
                                    val chartHeight = chartPaddingBottom - chartPaddingTop
                                    if (chartWidth > 0 && chartHeight > 0 &&
                                        touchX >= chartPaddingLeft && touchX <= chartPaddingRight &&
                                        touchY >= chartPaddingTop && touchY <= chartPaddingBottom) {
                                        // Linear interpolation across the window: with a 40 px
                                        // left padding, a 960 px plot width and touchX 520, the
                                        // fraction is 0.5, so a 900,000 ms window gives start +
                                        // 450,000.
                                        val touchedTimestamp = (((touchX - chartPaddingLeft) / chartWidth) *
                                            (currentViewportEndTimestamp.value - currentViewportStartTimestamp.value)).toLong() +
                                            currentViewportStartTimestamp.value
                                        val currentDataInViewport = currentDataPoints.value.filter {
                                            it.timestamp >= currentViewportStartTimestamp.value && it.timestamp <= currentViewportEndTimestamp.value
                                        }
                                        // Only points inside the window are candidates; the
                                        // closest by absolute time difference wins, the first one
                                        // on a tie, and null when none are in the window, which
                                        // hides the tooltip.
                                        selectedPointForTooltip = currentDataInViewport.minByOrNull { abs(it.timestamp - touchedTimestamp) }
                                    } else {
                                        // A tap outside the plotting rectangle clears the
                                        // selection.
                                        selectedPointForTooltip = null
                                    }
                                }
                            }
                        }
                    }
                ) {
                    // The insets are computed again on every draw, from the current canvas size.
                    val chartWidth = size.width
                    val chartHeight = size.height
                    val chartPaddingLeft = 16.dp.toPx()
                    val chartPaddingTop = 8.dp.toPx()
                    val chartPaddingRight = chartWidth - 8.dp.toPx()
                    val chartPaddingBottom = chartHeight - 16.dp.toPx()
                    val actualChartWidth = chartPaddingRight - chartPaddingLeft
                    val actualChartHeight = chartPaddingBottom - chartPaddingTop

                    // Nothing is drawn when the canvas is smaller than its own padding.
                    if (actualChartWidth > 0 && actualChartHeight > 0) {
                        drawYAxisGridAndLabels(
                            yMin, yMax,
                            chartPaddingLeft, chartPaddingRight, chartPaddingBottom, actualChartHeight,
                            yAxisLabelPaint
                        )
                        drawAxes(chartPaddingLeft, chartPaddingTop, chartPaddingRight, chartPaddingBottom)

                        // Known spans get fixed tick steps, such as 5 minutes for 15; any other
                        // span gets a quarter of itself, so 60 minutes gives 15-minute ticks.
                        val xAxisLabelInterval = when (timeSpanMinutes) {
                            15L -> 5 * 60 * 1000L
                            30L -> 10 * 60 * 1000L
                            120L -> 30 * 60 * 1000L
                            360L -> 60 * 60 * 1000L
                            720L -> 120 * 60 * 1000L
                            else -> timeSpanMinutes * 60 * 1000L / 4
                        }
                        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                        // Integer division floors the start to a multiple of the step counted from
                        // the epoch, so ticks fall on round times; the first tick may lie before
                        // the window and is skipped by the x check below.
                        var currentXAxisTime = viewportStartTimestamp / xAxisLabelInterval * xAxisLabelInterval
                        while (currentXAxisTime <= viewportEndTimestamp) {
                            val x = timeToX(currentXAxisTime, viewportStartTimestamp, viewportEndTimestamp, chartPaddingLeft, actualChartWidth)
                            if (x >= chartPaddingLeft && x <= chartPaddingRight) {
                                drawLine(
                                    color = Color(0xFFCCCCCC),
                                    start = Offset(x, chartPaddingBottom),
                                    end = Offset(x, chartPaddingBottom + 4.dp.toPx()),
                                    strokeWidth = 1f
                                )
                                // Labels go through the platform canvas so the Android Paint from
                                // createLabelPaint can be used; each sits 18 dp below the axis
                                // under its tick.
                                drawContext.canvas.nativeCanvas.drawText(
                                    timeFormat.format(Date(currentXAxisTime)), x, chartPaddingBottom + 18.dp.toPx(), xAxisTimeLabelPaint
                                )
                            }
                            currentXAxisTime += xAxisLabelInterval
                        }
                        // Every buffer point is mapped, including those outside the window, so the
                        // curve is clipped to the plotting rectangle; the save is paired with the
                        // restore after the path.
                        drawContext.canvas.nativeCanvas.save()
                        drawContext.canvas.nativeCanvas.clipRect(
                            chartPaddingLeft,
                            chartPaddingTop,
                            chartPaddingRight,
                            chartPaddingBottom
                        )
                        // Segments join points in list order, each x coming from its timestamp and
                        // each y from its value within yRange.
                        val points = buffer.map { dp ->
                            Offset(
                                timeToX(dp.timestamp, viewportStartTimestamp, viewportEndTimestamp, chartPaddingLeft, actualChartWidth),
                                valueToY(dp.value, yMin, yMax, chartPaddingBottom, actualChartHeight)
                            )
                        }
                        // A single point forms no segment, so nothing is stroked.
                        if (points.size >= 2) {
                            val path = androidx.compose.ui.graphics.Path()
                            path.moveTo(points[0].x,points[0].y)
                            for (i in 0 until points.size - 1) {
                                // Each segment is a Catmull-Rom curve written as a cubic Bezier,
                                // with the end points repeated at both ends of the list. For
                                // (0,0), (60,30), (120,0), the first segment has control1 (10,5)
                                // and control2 (40,30).
                                val p0 = points[kotlin.math.max(0, i - 1)]
                                val p1 = points[i]
                                val p2 = points[i + 1]
                                val p3 = points[kotlin.math.min(points.lastIndex, i + 2)]
                                val control1 = Offset(
                                    p1.x + (p2.x - p0.x) / 6f,
                                    p1.y + (p2.y - p0.y) / 6f
                                )
                                val control2 = Offset(
                                    p2.x - (p3.x - p1.x) / 6f,
                                    p2.y - (p3.y - p1.y) / 6f
                                )
                                path.cubicTo(control1.x, control1.y, control2.x, control2.y, p2.x, p2.y)
                            }
                            drawPath(
                                path = path,
                                color = lineColor,
                                style = Stroke(
                                    width = 6f,
                                    cap = StrokeCap.Round
                                )
                            )
                        }
                        // Restoring here leaves the guide line, marker and tooltip unclipped.
                        drawContext.canvas.nativeCanvas.restore()
                        // 绘制选中数据点的高亮效果（点击后显示，一直显示到下次点击）
                        selectedPointForTooltip?.let { point ->
                            val tapX = timeToX(point.timestamp, viewportStartTimestamp, viewportEndTimestamp, chartPaddingLeft, actualChartWidth)
                            // The selected point stays until the next tap and is placed using the
                            // current window, so it moves with the data when the view scrolls.
                            val tapY = valueToY(point.value, yMin, yMax, chartPaddingBottom, actualChartHeight)
                            
                            // 绘制选中点所在位置的黑色竖直引导线，从图表顶部到底部
                            drawLine(
                                color = Color.Black,
                                start = Offset(tapX, chartPaddingTop),
                                end = Offset(tapX, chartPaddingBottom),
                                strokeWidth = 1.5f
                            )
                            
                            // 绘制选中数据点
                            drawHighlightPoint(tapX, tapY, lineColor, 7f, 7f)
                            // 绘制 Tooltip
                            val date = Date(point.timestamp)
                            // The tooltip shows the full date and seconds, while the axis shows
                            // only hours and minutes.
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            val timeString = dateFormat.format(date)
                            // Locale.ENGLISH keeps a dot as the decimal separator; the value is
                            // rounded to two places.
                            val valueString = String.format(Locale.ENGLISH, "%.2f", point.value)
                            val unitStr = TemperatureUnitHelper.getUnitSymbol(showUnit)
                            // The second tooltip line joins the suffix, a full-width colon, the
                            // value and the unit symbol, for example "数值：23.50" followed by the
                            // symbol.
                            val tooltipContent = listOf(timeString, "$valueSuffix：${valueString}${unitStr}")
                            drawTooltip(
                                tooltipContent,
                                tapX, tapY,
                                tooltipTextPaint,
                                chartPaddingLeft,
                                chartPaddingRight,
                                chartPaddingTop,
                                true, 14.dp.toPx()
                            )
                        }
                    }
                }
                }
            }
        }
        // 底部时间间隔选择器
        if (onTimeSpanClick != null) {
            // The selector row is built only when a click callback is supplied.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A click only reports the interval; the chart changes only when the caller passes
                // it back as timeSpanMinutes, which also marks that button as selected.
                timeIntervals.forEach { interval ->
                    val selected = interval == timeSpanMinutes
                    Box(
                        modifier = Modifier
                            .background(
                                color = if (selected) colorResource(R.color.new_theme_purple_light) else Color(0xFFF0F0F0),
                                shape = androidx.compose.foundation.shape.RoundedCornerShape(8.dp)
                            )
                            .clickable { onTimeSpanClick(interval) }
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    ) {
                        // Intervals with no entry in the label map are shown as the number of
                        // minutes followed by "m".
                        Text(
                            text = timeIntervalLabels[interval] ?: "${interval}m",
                            color = if (selected) Color.White else Color.Gray,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
    }
}
