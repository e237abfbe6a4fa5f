/*
 * Builds a scrolling temperature report screen from a T31ReportModel and values handed in by the
 * caller. T31ReportScreen starts the load through a LaunchedEffect keyed on the three ids, then
 * reads the model's state flows on each recomposition and picks exactly one branch: a loading box,
 * an error box, or the report body. The body stacks a summary card, an average and maximum card
 * fed by the caller's avgTemp and maxTemp strings, and a line chart built from the model's data
 * list and thresholds. The unit integer is passed down unchanged so each card asks
 * TemperatureUnitHelper for formatting and the unit symbol.
 */
package com.velritra.jianao.compose.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.newPojo.T31ReportItem
import com.velritra.jianao.compose.model.T31ReportModel
import com.velritra.jianao.compose.screen.component.ErrorState
import com.velritra.jianao.compose.screen.component.LoadingState
import com.velritra.jianao.compose.screen.component.T31ReportLineChart
import com.velritra.jianao.compose.state.ChartDataPoint
import com.velritra.jianao.compose.state.ThresholdLine
import com.velritra.jianao.compose.t31helper.TemperatureUnitHelper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows the caller-supplied average and maximum side by side, each formatted with
 * TemperatureUnitHelper.formatTempString for the given unit and followed by that unit's symbol
 * after a space. The outer padding acts as a margin because it comes before the background, while
 * the second padding insets the content inside the rounded card; swapping their order would change
 * the card's size.
 */
@Composable
fun AvgMaxTempCard(unit: Int, avgTemp: String, maxTemp: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(
                colorResource(R.color.new_card_bg),
                RoundedCornerShape(16.dp)
            )
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = com.velritra.jianao.R.string.health_target_body_temperature_paste_info_average_temp),
                    color = Color.Gray,
                    fontSize = 13.sp
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = "${
                        TemperatureUnitHelper.formatTempString(
                            avgTemp,
                            unit
                        )
                    } ${com.velritra.jianao.compose.t31helper.TemperatureUnitHelper.getUnitSymbol(unit)}",
                    color = colorResource(R.color.new_low_temp),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.health_target_body_temperature_paste_info_max_temperature1),
                    color = Color.Gray,
                    fontSize = 13.sp
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = "${
                        com.velritra.jianao.compose.t31helper.TemperatureUnitHelper.formatTempString(
                            maxTemp,
                            unit
                        )
                    } ${com.velritra.jianao.compose.t31helper.TemperatureUnitHelper.getUnitSymbol(unit)}",
                    color = colorResource(R.color.new_error_red),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }

        }
    }
}


/**
 * Lists every reading newest first, each row with a full date-time on the left and the raw value
 * with the unit symbol on the right.
 */
@Composable
private fun DataListCard(unit: Int, dataList: List<T31ReportItem>) {
    // sortedByDescending treats a null timeStamp as smaller than any number, so readings without a
    // time sink to the bottom. Keying remember on dataList re-sorts only when a different list
    // instance arrives.
    val sorted = remember(dataList) { dataList.sortedByDescending { it.timeStamp } }
    // Created once per composition and reused for every row; the pattern follows the device's
    // default locale.
    val dateFormat = remember { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(colorResource(R.color.new_card_bg), RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        // A hard-coded literal heading rather than a string resource, so it is not translated with
        // the rest of the screen.
        Text(
            text = "测量明细",
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(8.dp))

        sorted.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.timeStamp?.let { dateFormat.format(Date(it)) } ?: "",
                    color = Color.Gray,
                    fontSize = 13.sp
                )
                Text(
                    text = "${item.`val` ?: "--"} ${com.velritra.jianao.compose.t31helper.TemperatureUnitHelper.getUnitSymbol(unit)}",
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Draws dividers only between rows. Three readings give two dividers, and a single
            // reading gives none.
            if (index < sorted.size - 1) {
                Divider(
                    color = Color(0xFFEEEEEE),
                    thickness = 0.5.dp,
                )
            }
        }
    }
}

/**
 * Turns report items into chart points in time order and draws them against a fixed 25 to 45
 * degree axis with high and low threshold lines. It falls back to a centered "no data" label in
 * two cases: the incoming list is empty, or no item survives parsing.
 */
@SuppressLint("DefaultLocale")
@Composable
private fun ReportLineChart(
    unit: Int,
    dataList: List<T31ReportItem>,
    highThreshold: Float,
    lowThreshold: Float,
    modifier: Modifier = Modifier
) {
    if (dataList.isEmpty()) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(R.string.no_data),
                color = Color.Gray,
                fontSize = 14.sp
            )
        }
        return
    }

    // Ascending order so the points run left to right in time; a null timeStamp sorts first.
    val sortedData = remember(dataList) { dataList.sortedBy { it.timeStamp } }

    val chartData = remember(sortedData) {
        // Items are dropped rather than plotted as zero when the value is missing or cannot be
        // parsed. That is why a non-empty input can still end in the empty-chart branch.
        sortedData.mapNotNull { item ->
            val valStr = item.`val` ?: return@mapNotNull null
            // Accepts a decimal comma, so "36,5" parses as 36.5. A string such as "abc" returns
            // null and the item is skipped.
            val tempVal = valStr.replace(',', '.').toFloatOrNull() ?: return@mapNotNull null
            // A missing time becomes 0L, which the x-axis formatter renders as the epoch time in
            // the device's zone.
            val timestamp = item.timeStamp ?: 0L
            // Only unit 1 triggers conversion through cToF; every other unit value plots the
            // parsed number as is.
            val displayVal = if (unit == 1) {
                TemperatureUnitHelper.cToF(tempVal)
            } else {
                tempVal
            }
            ChartDataPoint(timestamp, displayVal)
        }
    }

    // Second guard, reached when every item had a null or unparseable value.
    if (chartData.isEmpty()) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(R.string.no_data),
                color = Color.Gray,
                fontSize = 14.sp
            )
        }
        return
    }

    // The axis bounds are fixed at 25 and 45 and converted into the display unit through
    // formatTemp, so the range follows the same unit as the plotted points.
    val minTemp = TemperatureUnitHelper.formatTemp(25f, unit).toFloat()
    val maxTemp = TemperatureUnitHelper.formatTemp(45f, unit).toFloat()

    // Thresholds arrive in the stored unit and go through the same conversion, so the lines sit on
    // the same scale as the data.
    val highThresholdDisplay = TemperatureUnitHelper.formatTemp(highThreshold, unit).toFloat()
    val lowThresholdDisplay = TemperatureUnitHelper.formatTemp(lowThreshold, unit).toFloat()

    val timeFormat = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    val dateFormat = remember { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()) }

    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.temperature_curve),
            color = Color.Black,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(8.dp))

        // fillMaxSize takes whatever height the caller's modifier leaves after the title and
        // spacer. The gradient start and end use the same color resource.
        T31ReportLineChart(
            data = chartData,
            yAxisRange = minTemp..maxTemp,
            modifier = Modifier.fillMaxSize(),
            gradientStartColor = colorResource(R.color.new_theme_purple),
            gradientEndColor = colorResource(R.color.new_theme_purple),
            thresholdLines = listOf(
                ThresholdLine(
                    value = highThresholdDisplay,
                    color = colorResource(R.color.new_error_red),
                    label = "%.2f".format(highThresholdDisplay)
                ),
                ThresholdLine(
                    value = lowThresholdDisplay,
                    color = colorResource(R.color.new_low_temp),
                    label = "%.2f".format(lowThresholdDisplay)
                )
            ),
            formatXAxis = { ts -> timeFormat.format(Date(ts)) },
            formatTooltip = { point ->
                listOf(
                    dateFormat.format(Date(point.timestamp)),
                    "${
                        String.format(
                            Locale.ENGLISH,
                            "%.2f",
                            point.value
                        )
                    }${TemperatureUnitHelper.getUnitSymbol(unit)}"
                )
            }
        )
    }
}

/**
 * Shows the time range, measurement time, high and low warning counts and the summary text as
 * label and value rows. Each text has weight 1f, so the label and value split the width in half.
 */
@Composable
private fun ReportSummaryCard(
    durationRange: String,
    measurementTime: String,
    highCount: Int,
    lowCount: Int,
    summary: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(colorResource(R.color.new_card_bg), RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        // The range row is shown only when measurementTime is not blank, yet it displays
        // durationRange. A blank measurementTime therefore hides the range even when durationRange
        // has content.
        if (measurementTime.isNotBlank()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.t31_meas_time),
                    modifier = Modifier.weight(1f),
                    color = Color.Gray,
                    fontSize = 14.sp
                )
                Text(
                    text = durationRange,
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    fontSize = 12.sp,
                    textAlign = TextAlign.End
                )
                // This Spacer sits inside the Row and has only a height, so it adds no width and
                // adds no space below the row.
                Spacer(modifier = Modifier.height(10.dp))
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.meatsure_time),
                modifier = Modifier.weight(1f),
                color = Color.Gray,
                fontSize = 14.sp
            )
            Text(
                text = measurementTime,
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 12.sp,
                textAlign = TextAlign.End
            )
        }
        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.high_temperature_warning_count) + ":",
                modifier = Modifier.weight(1f),
                color = Color.Gray,
                fontSize = 14.sp
            )
            Text(
                text = "$highCount ${stringResource(R.string.times)}",
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.low_temperature_warning_count) + ":",
                modifier = Modifier.weight(1f),
                color = Color.Gray,
                fontSize = 14.sp
            )
            Text(
                text = "$lowCount ${stringResource(R.string.times)}",
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Long summaries wrap at the card width with a fixed 20sp line height.
        Text(
            text = summary,
            color = Color.Black,
            fontSize = 14.sp,
            lineHeight = 20.sp
        )
    }
}

/**
 * Entry composable for the report. The caller supplies the ids that select the report, the unit
 * code, the already-computed average and maximum strings, the model that holds the loaded state,
 * and onFinish for the back action.
 */
@SuppressLint("DefaultLocale")
@Composable
fun T31ReportScreen(
    unit: Int,
    userIndexId: Int,
    userMeasurementId: Int,
    userIndexMeasuredDataId: Int,
    avgTemp: String,
    maxTemp: String,
    model: T31ReportModel,
    onFinish: () -> Unit
) {
    // Calls loadReport again whenever any of the three ids changes. When the keys change, the
    // previous effect coroutine is cancelled before the new one starts. Changing only unit,
    // avgTemp or maxTemp does not reload.
    LaunchedEffect(userIndexId, userMeasurementId, userIndexMeasuredDataId) {
        model.loadReport(userIndexId, userMeasurementId, userIndexMeasuredDataId)
    }

    // Each of the ten flows is collected separately, so a change in any one of them recomposes
    // this screen.
    val isLoading = model.isLoading.collectAsState().value
    val error = model.error.collectAsState().value
    val dataList = model.dataList.collectAsState().value
    val measurementTime = model.measurementTime.collectAsState().value
    val durationRange = model.durationRange.collectAsState().value
    val highAlarmCount = model.highAlarmCount.collectAsState().value
    val lowAlarmCount = model.lowAlarmCount.collectAsState().value
    val summary = model.summary.collectAsState().value
    val highThreshold = model.highThreshold.collectAsState().value
    val lowThreshold = model.lowThreshold.collectAsState().value

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(com.velritra.jianao.R.color.new_main_bg))
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 16.dp, 16.dp, 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back target has no ripple because indication is null; a tap only invokes
            // onFinish.
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onFinish() }
                    ),
            ) {
                Image(
                    painter = painterResource(id = com.velritra.jianao.R.mipmap.ic_message_1),
                    contentDescription = "返回",
                    modifier = Modifier.size(30.dp),
                )
            }
            // The icon (30dp) plus this 32dp gap equals the 62dp spacer on the right. That balance
            // keeps the weighted title centered across the full row.
            Spacer(modifier = Modifier.width(32.dp))
            Text(
                text = stringResource(com.velritra.jianao.R.string.t31_report_title),
                modifier = Modifier.weight(1f),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.width(62.dp))
        }

        when {
            // Order matters: loading is checked before error, so a stale error stays hidden while
            // a reload is running.
            isLoading -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    contentAlignment = Alignment.Center
                ) {
                    LoadingState()
                }
            }

            // Once loading ends, a non-null error replaces the whole report body, including the
            // caller's average and maximum.
            error != null -> {
                ErrorState(
                    message = error,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp)
                )
            }

            else -> {
                ReportSummaryCard(
                    durationRange = durationRange,
                    measurementTime = measurementTime,
                    highCount = highAlarmCount,
                    lowCount = lowAlarmCount,
                    summary = summary
                )

                Spacer(modifier = Modifier.height(12.dp))

                AvgMaxTempCard(unit, avgTemp, maxTemp)

                Spacer(modifier = Modifier.height(12.dp))

                // The fixed 320dp height is needed because the parent scrolls vertically and gives
                // unbounded height. Without it, the chart's fillMaxSize would have no finite
                // height to fill. The thresholds are converted to Float here before the unit
                // conversion inside the chart.
                ReportLineChart(
                    unit = unit,
                    dataList = dataList,
                    highThreshold = highThreshold.toFloat(),
                    lowThreshold = lowThreshold.toFloat(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .height(320.dp)
                        .background(
                            colorResource(R.color.new_card_bg),
                            RoundedCornerShape(16.dp)
                        )
                        .padding(12.dp)
                )
                // Together with the next spacer, this leaves 36dp of space below the chart at the
                // end of the scroll.
                Spacer(modifier = Modifier.height(12.dp))

                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
