/*
 * Renders the live view of a T31 temperature device: a max/min line, the measurement duration, the
 * connection state with battery, and then either a half-circle gauge or a line chart. T31Content
 * builds its display strings from T31State and the unit in the setting through
 * TemperatureUnitHelper. It animates state.progress and passes it to TemperatureDDashboard, which
 * draws the arc and layers images and a reading label over it. When showChart is true, LineChart
 * instead reads the device's samples, keyed by MAC, from BleDeviceManager and turns them into
 * points and a Y range for RealTimeLineChart.
 */
package com.velritra.jianao.compose.screen.component

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo
import com.velritra.jianao.compose.ble.BleDeviceManager
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.constant.DeviceType
import com.velritra.jianao.compose.constant.getNameByConnectionState
import com.velritra.jianao.compose.state.LineChartUtils
import com.velritra.jianao.compose.state.T31State
import com.velritra.jianao.compose.state.parseChartPoints
import com.velritra.jianao.compose.t31helper.TemperatureUnitHelper
import com.velritra.jianao.utils.common.CommonUtils
import com.velritra.jianao.utils.AppContainer

/**
 * The rows and texts are emitted straight into the caller's layout with no wrapping container, so
 * the caller's scope decides how they stack.
 */
@SuppressLint("DefaultLocale")
@Composable
fun T31Content(
    context: Context,
    showChart: Boolean,
    device: DeviceInfo,
    state: T31State,
    settingInfo: TemptureTieSettingInfo
) {

        val unitSymbol = TemperatureUnitHelper.getUnitSymbol(settingInfo.unit)

        // A max of zero or below counts as no reading and shows "--"; a positive value is
        // formatted in the unit chosen in the setting.
        val maxTemp = if (state.maxTemp > 0) TemperatureUnitHelper.formatTemp(state.maxTemp,
            settingInfo.unit) else "--"

        // The min label is built from sensorTemperature, which must be non-null here because of
        // the `!!`; zero or below shows "--".
        val minTemp = if (state.t31Data.sensorTemperature!! > 0) TemperatureUnitHelper.formatTemp(state.t31Data.sensorTemperature!!,
            settingInfo.unit) else "--"

        val battery = device.battery

        // 优先使用 state 中缓存的电量，解析不到时回退到设备自身电量
        val batteryInfo = CommonUtils.parseBatteryLevelAndPercent(device.mac?.let { state.deviceBattery[it] })
        // When the cached entry can't be parsed, the level comes from the device's own battery in
        // quarters, clamped to 0..4: 80 gives 3, 100 gives 4, and a negative value gives 0. A
        // non-null parse result is read at indices 0 and 1, so it needs at least two entries.
        val batteryLevel = batteryInfo?.get(0) ?: (battery / 25).coerceIn(0, 4)
        val batteryPercent = batteryInfo?.get(1) ?: battery

        // Eases from the previous progress to the new state.progress over 1000 ms, so the gauge
        // arc sweeps instead of jumping. It runs even when the chart is shown.
        val animatedProgress by animateFloatAsState(
            targetValue = state.progress,
            animationSpec = tween(1000)
        )


        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Two equal-weight spacers, one on each side, center the max/min text in the row.
            Spacer(Modifier.weight(1f))
            Text(
                text = stringResource(R.string.health_target_body_temperature_paste_info_max_temperature) + ":" + maxTemp + unitSymbol + "  " +
                        stringResource(R.string.health_target_body_temperature_paste_info_min_temperature) + ":" + minTemp + unitSymbol + " ",
                modifier = Modifier.align(Alignment.CenterVertically),
                color = Color.Gray,
                fontSize = 13.sp
            )
            Spacer(Modifier.weight(1f))
        }

        Text(
            text = " " + stringResource(R.string.meatsure_time) + state.measurementDuration,
            color = Color.Gray,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = getNameByConnectionState(context,state.connectionState),color = Color.Gray, fontSize = 13.sp,modifier = Modifier.padding(top = 4.dp))
            Spacer(Modifier.width(8.dp))
            // Low-power styling is always off here; only the level and percent vary.
            BatteryContent(
                isLowPower = false,
                batteryLevel = batteryLevel,
                batteryPercent = batteryPercent,
                modifier = Modifier.padding(top = 4.dp)
            )
        }

        if (showChart) {
            // In chart mode a device without a MAC shows nothing, because the chart's data is
            // looked up by MAC.
            device.mac?.let { LineChart(it,device.deviceType, settingInfo) }
        } else {
            // The gauge gets the raw current temperature, and unit handling happens inside it.
            TemperatureDDashboard(state.t31Data.temperature,animatedProgress, settingInfo)
        }

}

@Composable
fun TemperatureDDashboard(
    currentTemp: Float,
    progress: Float,
    settingInfo: TemptureTieSettingInfo
) {

    // All children are centered and overlap; later children draw on top, and their top padding
    // moves them down from the center.
    Box(
    modifier = Modifier
        .fillMaxWidth()
        .height(200.dp),
        contentAlignment = Alignment.Center, // 关键：所有子元素居中
) {

    val themeColor = colorResource(R.color.new_theme_purple)
    val themeColor2 = colorResource(R.color.new_main_bg)

    val strokeWidth = 16.dp
    Canvas(modifier = Modifier.fillMaxSize()) {
        val strokeWidthPx = strokeWidth.toPx()
        // Example at 1 px per dp, 360 wide and 200 high: diameter 176, radius 88, center y
        // 88+16+21 = 125, so the arc's top sits at 37 and its stroke edge at 29, inside the box.
        val diameter = minOf(size.width, size.height) * 0.88f
        val radius = diameter / 2
        val center = Offset(size.width / 2, radius + strokeWidthPx + 21f.dp.toPx())

        // The track runs from 9 o'clock (-180°) clockwise over the top to 3 o'clock.
        drawArc(
            color = themeColor2,
            startAngle = -180f,
            sweepAngle = 180f,
            useCenter = false,
            topLeft = Offset(center.x - radius, center.y - radius),
            size = androidx.compose.ui.geometry.Size(diameter, diameter),
            style = Stroke(width = strokeWidthPx, cap = StrokeCap.Round)
        )
        // The sweep is progress times 180°, so 0.5 ends at 12 o'clock. Progress is not clamped
        // here, so the caller's range decides how far it sweeps.
        drawArc(
            color = themeColor,
            startAngle = -180f,
            sweepAngle = progress * 180f,
            useCenter = false,
            topLeft = Offset(center.x - radius, center.y - radius),
            size = androidx.compose.ui.geometry.Size(diameter, diameter),
            style = Stroke(width = strokeWidthPx, cap = StrokeCap.Round)
        )
    }

    // Unit 1 picks the second scale image; any other unit value uses the default one.
    Image(
        painter = painterResource(id = if (settingInfo.unit == 1) R.mipmap.ic_tiwen_poin_f else R.mipmap.ic_tiwen_poin),
        contentDescription = "温度刻度",
        modifier = Modifier.size(150.dp)
    )

    Image(
        painter = painterResource(R.mipmap.ic_watch_tiwen_5),
        contentDescription = "温度计",
        modifier = Modifier
            .size(70.dp)
            .padding(top = 20.dp), // 图标往下移 20dp

        colorFilter = ColorFilter.tint(themeColor)
    )

    // The bands are checked on the raw value before formatting: 0 or below gives "--", 19.9 gives
    // "Lo", 45.1 gives "Hi", and 37.5 is formatted in the selected unit.
    val displayTemp = when {
        currentTemp <= 0f -> "--"
        currentTemp < 20f -> "Lo"
        currentTemp > 45f -> "Hi"
        else -> TemperatureUnitHelper.formatTemp(currentTemp, settingInfo.unit)
    }
    // Only a non-positive reading is gray; "Lo" and "Hi" keep the theme color. The 100 dp top
    // padding places the label below the center.
    Text(
        text = displayTemp,
        color = if (currentTemp > 0f) themeColor else Color.Gray,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(top = 100.dp)
    )
}
}

@Composable
private fun LineChart(
    mac: String,
    deviceType: DeviceType,
    settingInfo: TemptureTieSettingInfo
) {
    val context = LocalContext.current
    // Remembered, so getInstance and the new PubModel run once while this chart stays composed,
    // not on every recomposition.
    val instance = remember {
        BleDeviceManager.getInstance(context, PubModel(AppContainer.repositoryManager(context)))
    }

    // Any change to the map, for any device, recomposes the chart. A MAC with no entry yields an
    // empty list.
    val deviceData by instance.deviceData.collectAsState()
    val dataList = deviceData[mac] ?: emptyList()

    val temUnit = settingInfo.unit
    // Recomputed only when the data list, the device type or the unit changes.
    val points = remember(dataList, deviceType, temUnit) { parseChartPoints(deviceType, dataList, temUnit) }
    // Keyed on the whole settingInfo rather than just its unit, so a change to any field that
    // affects its equality recomputes the range.
    val yRange = remember(deviceType, settingInfo,dataList) { LineChartUtils.getYRange(deviceType, settingInfo,dataList) }
    // Starts at 1 and changes only through the chart's callback. Plain remember, so it resets to 1
    // when LineChart leaves composition, for example when showChart turns off.
    var intervalMinutes by remember { mutableLongStateOf(1) }
    val chartLineColor = colorResource(R.color.new_theme_purple)
    // The same label serves as both the series name and the value suffix.
    val seriesLabel = LineChartUtils.getLineLabel(context, deviceType)


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RealTimeLineChart(
            showUnit = temUnit,
            temperatureName = seriesLabel,
            buffer = points,
            yRange = yRange,
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .background(Color.White, RoundedCornerShape(12.dp)),
            lineColor = chartLineColor,
            valueSuffix = seriesLabel,
            timeSpanMinutes = intervalMinutes,
            onTimeSpanClick = { intervalMinutes = it },
        )
    }
}
