/*
 * Shared drawing helpers and data preparation for the device line charts. parseChartPoints turns
 * parsed BLE readings into time/value points. parseHistoryChartData turns the last-records payload
 * into labeled, colored series. getYRange and getLineLabel pick the value range and title per
 * DeviceType. The DrawScope extensions expect the caller to compute one plot rectangle and pass
 * the same leftX, rightX, bottomY and usable height to drawAxes, drawYAxisGridAndLabels and the
 * valueToY/indexToX/timeToX mappers, so that points land on the grid.
 */
package com.velritra.jianao.compose.state

import android.content.Context
import android.graphics.Color as AndroidColor
import android.graphics.Paint
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.LineChartOfTheLast7Times
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo
import com.velritra.jianao.compose.constant.DeviceType
import com.velritra.jianao.compose.parser.BloodOxygenData
import com.velritra.jianao.compose.parser.BloodPressureData
import com.velritra.jianao.compose.parser.ParsedBleData
import com.velritra.jianao.compose.parser.TemperatureData
import com.velritra.jianao.compose.parser.VentilatorData
import com.velritra.jianao.compose.t31helper.TemperatureUnitHelper
import java.util.Locale

class LineChartUtils {
    companion object {

        /**
         * This when has no else branch, so adding a DeviceType forces a new branch here.
         * BLOOD_PRESSURE and VENTILATOR share one string resource, and UNKNOWN gets an empty
         * label.
         */
        fun getLineLabel(context: Context, deviceType: DeviceType): String {
            return when (deviceType) {
                DeviceType.THERMAL_PATCH, DeviceType.THERMOMETER ->
                    context.getString(R.string.watch_scene_tempture_title)

                DeviceType.OXIMETER ->
                    context.getString(R.string.watch_scene_oxygen_title)

                DeviceType.BLOOD_PRESSURE ->
                    context.getString(R.string.current_stress)

                DeviceType.VENTILATOR ->
                    context.getString(R.string.current_stress)

                DeviceType.UNKNOWN -> ""
            }
        }

        fun getYRange(
            deviceType: DeviceType,
            settingInfo: TemptureTieSettingInfo,
            dataList: List<ParsedBleData> = emptyList()
        ): ClosedFloatingPointRange<Float> {
            return when (deviceType) {
                DeviceType.THERMAL_PATCH, DeviceType.THERMOMETER -> {
                    // A non-null settingInfo.unit wins over the data: 1 means Fahrenheit and any
                    // other number Celsius. Only when it is null does the first TemperatureData's
                    // unit string decide, and an empty list gives Celsius.
                    val isFahrenheit = if (settingInfo.unit != null) {
                        settingInfo.unit == 1
                    } else {
                        val tempData = dataList.filterIsInstance<TemperatureData>().firstOrNull()
                        tempData?.unit == "℉"
                    }

                    // The Fahrenheit range is the Celsius one converted: 25 °C is 77 °F and 45 °C
                    // is 113 °F.
                    if (isFahrenheit) {
                        77f..113f
                    } else {
                        25f..45f
                    }
                }

                DeviceType.OXIMETER ->
                    0f..100f

                DeviceType.BLOOD_PRESSURE ->
                    0f..300f

                DeviceType.VENTILATOR ->
                    0f..60f

                DeviceType.UNKNOWN ->
                    0f..100f
            }
        }
    }
}

/**
 * color must be a string that AndroidColor.parseColor accepts, such as "#888888", or it throws
 * IllegalArgumentException. Text stays left-aligned unless isTime centers it.
 */
internal fun createLabelPaint(
    color: String = "#888888",
    textSize: Float = 28f,
    isTime: Boolean = false,
    isBold: Boolean = false
): Paint = Paint().apply {
    this.color = AndroidColor.parseColor(color)
    this.textSize = textSize
    isAntiAlias = true
    if (isTime) textAlign = Paint.Align.CENTER
    if (isBold) isFakeBoldText = true
}

/**
 * Center alignment matters because drawTooltip passes the box's horizontal center as the x of
 * every line.
 */
internal fun createTooltipPaint(textSize: Float = 24f): Paint = Paint().apply {
    color = AndroidColor.WHITE
    this.textSize = textSize
    textAlign = Paint.Align.CENTER
    isAntiAlias = true
}

internal fun DrawScope.drawAxes(leftX: Float, topY: Float, rightX: Float, bottomY: Float) {
    drawLine(
        Color(0xFFDDDDDD),
        start = Offset(leftX, topY),
        end = Offset(leftX, bottomY),
        strokeWidth = 2f
    )
    drawLine(
        Color(0xFFDDDDDD),
        start = Offset(leftX, bottomY),
        end = Offset(rightX, bottomY),
        strokeWidth = 2f
    )
}

internal fun DrawScope.drawHighlightPoint(
    x: Float, y: Float, color: Color,
    whiteRadius: Float = 7f, colorRadius: Float = 6.5f
) {
    // The white disk is drawn first and the colored one, 0.5 px smaller, on top of it, leaving a
    // thin white ring. Swapping the two calls would cover the color completely.
    drawCircle(Color.White, radius = whiteRadius, center = Offset(x, y))
    drawCircle(color, radius = colorRadius, center = Offset(x, y))
}

/**
 * lines must not be empty, since maxOf throws NoSuchElementException on an empty list. Width is
 * the widest measured line plus 20 dp. Height is one row of textSize + 18 px per line, plus 12 dp.
 */
internal fun DrawScope.drawTooltip(
    lines: List<String>,
    x: Float,
    y: Float,
    tooltipTextPaint: Paint,
    minX: Float,
    maxX: Float,
    minY: Float,
    above: Boolean = true,
    gap: Float = 14.dp.toPx()
) {
    val tooltipTextHeight = tooltipTextPaint.textSize + 18f
    val boxPaddingH = 20.dp.toPx()
    val boxPaddingV = 12.dp.toPx()
    val maxTextWidth = lines.maxOf { tooltipTextPaint.measureText(it) }
    val boxWidth = maxTextWidth + boxPaddingH
    val boxHeight = lines.size * tooltipTextHeight + boxPaddingV

    // boxCenterX holds the box's left edge, which centers the box on x.
    val boxCenterX = x - boxWidth / 2
    val boxTop = if (above) y - boxHeight - gap else y + gap

    // Keep the box inside the horizontal bounds; flip below the point if it would leave the top
    val actualCenterX = boxCenterX.coerceAtLeast(minX)
    // Example: x = 100 and boxWidth = 80 give a left edge of 60. With minX = 70 it moves to 70,
    // and with maxX = 140 the right edge of 150 overflows, so the left edge returns to 60. The top
    // flips to y + gap only when drawing above.
    val actualLeft2 = if (actualCenterX + boxWidth > maxX) maxX - boxWidth else actualCenterX
    val actualTop = if (boxTop < minY && above) y + gap else boxTop

    drawRoundRect(
        color = Color(0xCC333333),
        topLeft = Offset(actualLeft2, actualTop),
        size = Size(boxWidth, boxHeight),
        cornerRadius = CornerRadius(8.dp.toPx())
    )
    lines.forEachIndexed { i, line ->
        drawContext.canvas.nativeCanvas.drawText(
            line,
            actualLeft2 + boxWidth / 2,
            actualTop + (i + 0.85f) * tooltipTextHeight,
            tooltipTextPaint
        )
    }
}

/**
 * Draws yAxisSteps + 1 grid lines from bottomY up to bottomY - usableChartHeightPx. Each line gets
 * its interpolated value, right-aligned 3 dp left of leftX. For 25..45 with 4 steps the labels are
 * 25, 30, 35, 40 and 45.
 */
internal fun DrawScope.drawYAxisGridAndLabels(
    startValue: Float,
    endValue: Float,
    leftX: Float,
    rightX: Float,
    bottomY: Float,
    usableChartHeightPx: Float,
    labelPaint: Paint,
    yAxisSteps: Int = 4
) {
    for (i in 0..yAxisSteps) {
        val fraction = i.toFloat() / yAxisSteps
        val yAxis = bottomY - fraction * usableChartHeightPx
        val v = startValue + fraction * (endValue - startValue)
        drawLine(
            Color(0xFFEEEEEE),
            start = Offset(leftX, yAxis),
            end = Offset(rightX, yAxis),
            strokeWidth = 1f
        )
        // Whole values print without decimals. Others get one decimal with Locale.ENGLISH, so the
        // separator is always a dot; a range of 0..2 gives 0, 0.5, 1, 1.5 and 2.
        val label = when {
            v % 1f == 0f -> v.toInt().toString()
            else -> String.format(Locale.ENGLISH, "%.1f", v)
        }
        val textWidth = labelPaint.measureText(label)
        drawContext.canvas.nativeCanvas.drawText(
            label,
            leftX - textWidth - 3.dp.toPx(),
            yAxis + 5.dp.toPx(),
            labelPaint
        )
    }
}

internal fun valueToY(
    value: Float,
    startValue: Float,
    endValue: Float,
    bottomY: Float,
    usableChartHeightPx: Float
): Float =
    if (endValue == startValue) {
        // An empty range would divide by zero, so every value goes to mid-height instead.
        bottomY - usableChartHeightPx / 2f
    } else {
        // Values outside the range are clamped to the plot edges. Example: range 25..45, bottomY
        // 300, height 200 and value 35 give fraction 0.5 and y 200; value 50 pins to y 100.
        val fraction = ((value - startValue) / (endValue - startValue)).coerceIn(0f, 1f)
        bottomY - fraction * usableChartHeightPx
    }

/**
 * Spreads points evenly by index: size 5, leftX 50 and width 400 put index 2 at 250. A single
 * point sits at the horizontal center, whereas timeToX puts equal times at leftX.
 */
internal fun indexToX(index: Int, size: Int, leftX: Float, chartWidthPx: Float): Float =
    if (size > 1) leftX + index * chartWidthPx / (size - 1) else leftX + chartWidthPx / 2f

/**
 * Places a point in proportion to its timestamp between minTime and maxTime. If all times are
 * equal, every point is at leftX.
 */
internal fun timeToX(
    time: Long, minTime: Long, maxTime: Long, leftX: Float, chartWidthPx: Float
): Float =
    if (maxTime == minTime) leftX
    else leftX + (time - minTime).toFloat() / (maxTime - minTime) * chartWidthPx

/**
 * Keeps only readings of the data class that matches the device type and drops the rest; UNKNOWN
 * yields no points.
 */
internal fun parseChartPoints(
    deviceType: DeviceType,
    dataList: List<ParsedBleData>,
    t31TempUnitIndex: Int
): List<ChartDataPoint> = when (deviceType) {
    DeviceType.THERMAL_PATCH,
    DeviceType.THERMOMETER -> dataList.filterIsInstance<TemperatureData>().map {
        // Temperatures go through TemperatureUnitHelper.cToF only when t31TempUnitIndex is 1.
        val displayTemp = if (t31TempUnitIndex == 1) TemperatureUnitHelper.cToF(it.temperature) else it.temperature
        ChartDataPoint(it.timestamp, displayTemp)
    }
    DeviceType.OXIMETER -> dataList.filterIsInstance<BloodOxygenData>().map {
        ChartDataPoint(it.timestamp, it.spo.toFloat())
    }
    DeviceType.BLOOD_PRESSURE -> dataList.filterIsInstance<BloodPressureData>().map {
        ChartDataPoint(it.timestamp, it.pressure.toFloat())
    }
    DeviceType.VENTILATOR -> dataList.filterIsInstance<VentilatorData>().map {
        ChartDataPoint(it.timestamp, it.ahi.toFloat())
    }
    DeviceType.UNKNOWN -> emptyList()
}

/**
 * Series whose name is not a key here are drawn in Color.Gray by parseHistoryChartData, so keys
 * must match the payload names exactly.
 */
private val SeriesColorMap = mapOf(
    "测量温度" to Color(0xFFFB5E5E),
    "平均温度" to Color(0xFF36A0EF),
    "最高温度" to Color(0xFFFB5E5E),
    "传感温度" to Color(0xFF02BF58),
    "血氧饱和度" to Color(0xFFFB5E5E),
    "脉搏波" to Color(0xFF8B7EF8),
    "PI" to Color(0xFF36A0EF),
    "舒张压" to Color(0xFF36A0EF),
    "收缩压" to Color(0xFF8B7EF8),
    "脉搏" to Color(0xFFFB5E5E),
    "呼吸率" to Color(0xFF8B7EF8),
    "平均泄露量" to Color(0xFF2196F3),
    "呼吸率" to Color(0xFF8B7EF8),
    "AHI" to Color(0xFFFB5E5E)
)

/**
 * Each parsed y-axis entry is one x position. Every series' values list has one element per
 * successfully parsed entry and is matched to xLabels by index. Series appear in first-seen order
 * across all entries, minus the excluded names.
 */
internal fun parseHistoryChartData(lineChart: LineChartOfTheLast7Times, t31TempUnitIndex: Int, deviceType: DeviceType): HistoryChartData {
    val xAxisList = lineChart.xaxis?.toList() ?: emptyList()
    val yAxisRaw = lineChart.yaxis?.toList() ?: emptyList()

    // Entries that fail to parse are skipped
    val yAxisArray = yAxisRaw.mapNotNull {
        try {
            Gson().fromJson(it, HistoryYAxisJson::class.java)
        } catch (e: Exception) {
            null
        }
    }

    // Series names that are not plotted
    val excludeNames = mutableSetOf(
        "传感温度",
        "测量日期", "测量时长",
        "传感器温度", "用户组"
    )
    // Thermal patches hide one more series than other devices.
    if (deviceType == DeviceType.THERMAL_PATCH) {
        excludeNames.add("测量温度")
    }
    val allDataItems = yAxisArray.flatMap { it.data ?: emptyList() }
    val seriesOrder = allDataItems.mapNotNull { it.name }

    // distinct keeps the first occurrence, so a name repeated in later entries neither reorders
    // nor duplicates a series.
    val orderedSeriesNames = seriesOrder.filter { it !in excludeNames }.distinct()

    // A missing item, a null value or text that is not a number gives null, which is a gap in the
    // series. Commas are accepted as decimal marks: "36,5" becomes 36.5 before any unit
    // conversion.
    val seriesList = orderedSeriesNames.map { seriesName ->
        val values = yAxisArray.map { yAxis ->
            yAxis.data?.find { it.name == seriesName }?.value
                ?.replace(',', '.')?.toFloatOrNull()
                ?.let { if (t31TempUnitIndex == 1 && (deviceType == DeviceType.THERMAL_PATCH || deviceType == DeviceType.THERMOMETER)) TemperatureUnitHelper.cToF(it) else it }
        }
        val color = SeriesColorMap[seriesName] ?: Color.Gray
        HistorySeries(seriesName, color, values, ChartI18n.INSTANCE.getResId(seriesName))
    }

    return HistoryChartData(xAxisList, seriesList)
}

/**
 * Values are minutes, matching the labels: 120 is shown as "2h". Every entry needs a key in
 * timeIntervalLabels.
 */
internal val timeIntervals = listOf(1L, 15L, 30L, 2L * 60L, 360L, 720L)
internal val timeIntervalLabels = mapOf(
    1L to "1m",
    15L to "15m",
    30L to "30m",
    2L * 60L to "2h",
    360L to "6h",
    720L to "12h"
)
