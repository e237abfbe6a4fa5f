package com.velritra.jianao.compose.screen

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo
import com.velritra.jianao.compose.constant.DeviceType
import com.velritra.jianao.compose.parser.ParsedBleData
import com.velritra.jianao.compose.parser.TemperatureData
import com.velritra.jianao.compose.screen.component.RealTimeLineChart
import com.velritra.jianao.compose.screen.component.TemperatureDDashboard
import com.velritra.jianao.compose.state.LineChartUtils
import com.velritra.jianao.compose.state.parseChartPoints

/** 温度盘显示页 */
@Composable
fun T31Display(
    context: Context,
    deviceType: DeviceType,
    settingInfo: TemptureTieSettingInfo,
    realtimeData: List<ParsedBleData>
) {
    // Points are re-parsed whenever the data, device type or display unit changes.
    val chartPoints = remember(realtimeData, deviceType, settingInfo.unit) {
        parseChartPoints(deviceType, realtimeData, settingInfo.unit)
    }

    // Keyed on the whole settingInfo, so any settings change recomputes the range, not just a unit
    // change.
    val yRange = remember(deviceType, settingInfo, realtimeData) {
        LineChartUtils.getYRange(deviceType, settingInfo, realtimeData)
    }
    // Starts at 1 minute. The chart's span callback updates it, and plain remember drops it on
    // configuration change.
    var intervalMinutes by remember { mutableLongStateOf(1L) }
    val lineColor = colorResource(R.color.new_theme_purple)
    val lineLabel = LineChartUtils.getLineLabel(context, deviceType)

    // Takes the newest sample by timestamp. If the list is empty or that newest sample is not
    // TemperatureData, the dial shows 0.
    val temperature = realtimeData.maxByOrNull { it.timestamp }.let {
        (it as? TemperatureData)?.temperature ?: 0f
    }

    // 计算百分比（将 25~45 度映射到 0~1）
    val progress = (temperature - 25f) / 20f
    // Maps 25–45 degrees onto 0–1, e.g. 35 gives 0.5. The 0 fallback gives -1.25, clamped to 0.
    // Changes ease over 1000 ms.
    val animatedProgress by animateFloatAsState(
        targetValue = progress.coerceIn(0f, 1f),
        animationSpec = tween(1000)
    )

    Box(modifier = Modifier.padding(horizontal = 8.dp)) {
        Column {
            TemperatureDDashboard(
                currentTemp = temperature,
                progress = animatedProgress,
                settingInfo = settingInfo
            )

             RealTimeLineChart(
                showUnit = settingInfo.unit,
                temperatureName = lineLabel,
                buffer = chartPoints,
                yRange = yRange,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .background(Color.White, shape = RoundedCornerShape(12.dp)),
                lineColor = lineColor,
                valueSuffix = lineLabel,
                timeSpanMinutes = intervalMinutes,
                onTimeSpanClick = { intervalMinutes = it }
            )


        }
    }
}
