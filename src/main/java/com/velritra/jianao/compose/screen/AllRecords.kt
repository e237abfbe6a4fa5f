/*
 * Draws only what it is given: the caller supplies the records, the loading and error flags and
 * the temperature setting, and nothing is fetched here. Each record is drawn by the item
 * composable that matches deviceType; oximeter rows use the private BomRecordRow below. After the
 * rows, a single status line shows a spinner, an error or the empty state, or nothing when rows
 * exist and no load is running.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo
import com.velritra.jianao.compose.constant.DeviceType
import com.velritra.jianao.compose.constant.RecentRecordInfo
import com.velritra.jianao.compose.screen.component.BpmDetailRecordItem
import com.velritra.jianao.compose.screen.component.EmptyState
import com.velritra.jianao.compose.screen.component.ErrorState
import com.velritra.jianao.compose.screen.component.LoadingState
import com.velritra.jianao.compose.screen.component.T28DetailRecordItem
import com.velritra.jianao.compose.screen.component.T31DetailRecordItem
import com.velritra.jianao.compose.screen.component.VenDetailRecordItem

/**
 * The record list under a device chart, one item per record in the style of its device type; a T31
 * record opens its report. Records already shown stay while the next page loads; a load error shows
 * only when there is nothing to show.
 */
@Composable
fun AllRecords(
    isRecord: Boolean = true,
    deviceType: DeviceType,
    dataList: List<RecentRecordInfo>,
    isLoading: Boolean,
    recordError: String?,
    recordLastPage: Boolean,
    settingInfo: TemptureTieSettingInfo,
    onViewReport: (RecentRecordInfo) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The heading shows by default; callers pass false to show the list without it.
        if (isRecord) {
            Text(
                text = stringResource(R.string.health_record_all_title),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black
            )
        }
        // Items are composed directly in the Column, with no lazy list, so they scroll as part of
        // the caller's scrolling page.
        dataList.forEach { record ->
            when (deviceType) {
                /**
                 * Only patch items get a report action, and the lambda captures this record, so a
                 * tap reports the row that was tapped.
                 */
                DeviceType.THERMAL_PATCH -> T31DetailRecordItem(
                    isDelete = false, record = record, settingInfo = settingInfo, viewReport = { onViewReport(record) }
                )
                /**
                 * Only the two temperature item types receive settingInfo; the other types draw
                 * from the record alone.
                 */
                DeviceType.THERMOMETER -> T28DetailRecordItem(isDelete = false, settingInfo = settingInfo, record = record)
                DeviceType.BLOOD_PRESSURE -> BpmDetailRecordItem(isDelete = false, record = record)
                DeviceType.VENTILATOR -> VenDetailRecordItem(isDelete = false, record = record)
                DeviceType.OXIMETER -> BomRecordRow(record)
                /**
                 * UNKNOWN draws nothing, so such records take no space in the list.
                 */
                DeviceType.UNKNOWN -> {}
            }
        }
        when {
            // Loading is checked first, so during a page load the spinner sits below the rows
            // already shown, and neither the error nor the empty state appears.
            isLoading -> LoadingState()
            recordError != null && dataList.isEmpty() -> ErrorState(errorMsg = recordError, modifier = Modifier.fillMaxWidth())
            // Reached only when the list is empty with no error and no load running.
            dataList.isEmpty() -> EmptyState()
        }
    }
}

@Composable
private fun BomRecordRow(record: RecentRecordInfo) {
    // Reads the oximeter result once; the row shows SpO2, PR and PI, each with its unit, and then
    // the time.
    val result = record.bomResult
    // The outer padding comes before the background, which leaves a margin around the card; the
    // inner padding insets the text inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(colorResource(R.color.new_card_bg), RoundedCornerShape(16.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The SpO2 value and its unit are joined without a space, unlike PR and PI; for example,
        // 98 and % show as "SpO2 98%".
        Text("SpO2 ${result.spo}${result.spo2Unit}", modifier = Modifier.weight(1f), fontSize = 14.sp)
        Text("${result.pr} ${result.prUnit}", modifier = Modifier.weight(1f), fontSize = 14.sp)
        Text("${result.pi} ${result.piUnit}", modifier = Modifier.weight(1f), fontSize = 14.sp)
        // Only the time has no weight, so it takes its text width and the three values share the
        // rest of the row equally.
        Text(result.time, fontSize = 12.sp, color = Color.Gray)
    }
}
