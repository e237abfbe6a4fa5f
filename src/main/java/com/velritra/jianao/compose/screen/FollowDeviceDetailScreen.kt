package com.velritra.jianao.compose.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velritra.jianao.api.entity.pojo.LineChartOfTheLast7Times
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo
import com.velritra.jianao.compose.constant.DeviceType
import com.velritra.jianao.compose.screen.component.HistoryLineChart
import ranges.YRange

// Lays out the history line chart of a followed device inside a padded box, followed by a spacer.
@Composable
fun DeviceDisplay(deviceType: DeviceType, settingInfo: TemptureTieSettingInfo, lineChart: LineChartOfTheLast7Times, yRange: YRange) {
    // Padding is horizontal only; the gap below comes from the spacer.
    Box(modifier = Modifier.padding(horizontal = 8.dp)) {
        Column {
            // The chart gets a fixed 200 dp height and the full width left inside the padding, so
            // its size stays the same however many points the chart data holds.
            HistoryLineChart(
                deviceType = deviceType,
                unit = settingInfo.unit.toInt(),
                lineDataList = lineChart,
                ylabelRange = yRange,
                modifier = Modifier.fillMaxWidth().height(200.dp)
            )
            // This 8 dp gap matches the side padding.
            Spacer(Modifier.height(8.dp))
        }
    }
}
