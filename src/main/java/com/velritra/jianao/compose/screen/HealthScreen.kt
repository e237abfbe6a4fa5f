/*
 * Draws the health tab as one column with two sections, common devices and recent records, all
 * read from a remembered HealthState whose deviceViewModel loads them. Effects keyed on state
 * fields drive that view model. They load on entry and reload while refreshing, and report refresh
 * completion once both loading flags drop. They forward connection and battery maps when these
 * change, and connect a newly added device by MAC once the loaded list holds it. Each section
 * chooses loading, error, empty or list rendering from its own flag, error and list, and clicks
 * are handed to the caller's callbacks.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.utils.common.CommonUtils
import com.velritra.jianao.compose.constant.ConnectionState
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.constant.RecentRecordInfo
import com.velritra.jianao.compose.constant.getNameByConnectionState
import com.velritra.jianao.compose.screen.component.EmptyState
import com.velritra.jianao.compose.screen.component.ErrorState
import com.velritra.jianao.compose.screen.component.LoadingState
import com.velritra.jianao.compose.state.HealthState

/**
 * The Health tab: the user's common devices with their connection state, then the recent records.
 * A device bound for more than one measured user asks which user first (onRepeat); [isRefreshing]
 * (MainScreen's pull-to-refresh) reloads both lists; a device just added is connected once the list holds it.
 */
@Composable
fun HealthScreen(
    onCommonDeviceClick: (DeviceInfo) -> Unit,
    onAddDeviceClick: () -> Unit,
    onRecordClick: (RecentRecordInfo, Int) -> Unit,
    onRepeat: (DeviceInfo) -> Unit,
    isRefreshing: Boolean,
    onRefreshComplete: () -> Unit,
    newlyAddedDevice: Pair<String, String>?,
    onNewlyAddedConsumed: () -> Unit,
) {
    val context = LocalContext.current
    // Every list, flag and map read below is a field of this state object; the view model and BLE
    // manager are reached through it as well.
    val state = HealthState.rememberHealthState(context)
    val viewModel = state.deviceViewModel

    // Keyed on Unit, so this runs once when the tab enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) { viewModel.refreshPage() }
    // Reruns on every change of isRefreshing, but reloads only on the change to true; the change
    // back to false does nothing.
    LaunchedEffect(isRefreshing) { if (isRefreshing) viewModel.refreshPage() }
    // Rerun whenever either loading flag changes, so completion is reported only when the refresh
    // is on and both the device and record loads have finished; for example, isLoading going true
    // then false during a refresh fires it on the return to false.
    LaunchedEffect(isRefreshing, state.isLoading, state.isRecordLoading) {
        if (isRefreshing && !state.isLoading && !state.isRecordLoading) onRefreshComplete()
    }
    // Keyed on both map instances, so a new connection map or a new battery map each hands the
    // latest pair to the view model.
    LaunchedEffect(state.connectionStates, state.deviceBattery) {
        viewModel.onConnectionStatesChanged(state.connectionStates, state.deviceBattery)
    }
    // Rerun for each new device list, passing that list together with the connection and battery
    // maps current at that moment.
    LaunchedEffect(state.devices) {
        viewModel.maybeUpdateOnFirstLoad(state.devices, state.connectionStates, state.deviceBattery)
    }
    LaunchedEffect(newlyAddedDevice, state.devices) {
        // The pair's first element is the MAC; with no pending device the effect stops here.
        val added = newlyAddedDevice ?: return@LaunchedEffect
        // Found: connect by that MAC and clear the pending value, which reruns this effect with
        // null and ends it. Not found and no load running: reload, and the new device list reruns
        // this check.
        if (state.devices.any { it.mac == added.first }) {
            state.bleManager.connect(added.first)
            onNewlyAddedConsumed()
        } else if (!state.isLoading) {
            viewModel.refreshPage()
        }
    }

    // MainScreen's column scrolls this tab and its pull-to-refresh drives isRefreshing.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        SectionTitle(stringResource(R.string.common_device))
        when {
            // Loading and error views replace only an empty list, so devices already shown stay
            // visible during a reload or after a failed one.
            state.isLoading && state.devices.isEmpty() -> LoadingState()
            state.error != null && state.devices.isEmpty() -> ErrorState(errorMsg = state.error, modifier = Modifier.fillMaxWidth())
            state.devices.isEmpty() -> NoDeviceCard(onAddDeviceClick)
            else -> state.devices.forEach { device ->
                val connection = device.mac?.let { state.connectionStates[it] }
                DeviceCard(device, connection, state.deviceBattery[device.mac]) {
                    // Counts devices sharing this MAC, skipping null MACs; one device bound for
                    // two measured users gives 2, so the user is asked which one, while a count of
                    // 1 goes straight to the device.
                    val sameMac = state.devices.count { it.mac != null && it.mac == device.mac }
                    if (sameMac > 1) onRepeat(device) else onCommonDeviceClick(device)
                }
            }
        }
        Spacer(Modifier.height(16.dp))
        SectionTitle(stringResource(R.string.measurement_record))
        when {
            // Same order as for devices: loading or error only while the record list is empty,
            // otherwise the existing rows stay.
            state.isRecordLoading && state.recentRecord.isEmpty() -> LoadingState()
            state.recordError != null && state.recentRecord.isEmpty() ->
                ErrorState(errorMsg = state.recordError, modifier = Modifier.fillMaxWidth())
            state.recentRecord.isEmpty() -> EmptyState()
            else -> state.recentRecord.forEach { record ->
                // A T31 row and its report, in the unit of its device's setting (as DeviceDetailActivity reads it).
                val mac = state.devices.find { it.userDeviceId == record.userDeviceId }?.mac
                // The setting is looked up per MAC and measured user, the user id passed as a
                // string.
                val setting = VelritraApplication.getInstance().getTwtSettingInfo(mac, "${record.userMeasurementId}")
                // The click hands on the record together with the setting's unit converted to Int.
                RecentRecordRow(record, setting) { onRecordClick(record, setting.unit.toInt()) }
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}

@Composable
private fun SectionTitle(text: String) {
    Text(text, fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color.Black, modifier = Modifier.padding(vertical = 12.dp))
}

@Composable
private fun NoDeviceCard(onClick: () -> Unit) {
    // The whole 96 dp card is the click target for adding a device.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp)
            .drawBehind(NoDeviceCardDrawer)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text("+ " + stringResource(R.string.add_device), color = colorResource(R.color.new_theme_purple), fontSize = 15.sp)
    }
}

@Composable
private fun DeviceCard(device: DeviceInfo, connection: ConnectionState?, battery: String?, onClick: () -> Unit) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .background(colorResource(R.color.new_card_bg), RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = device.deviceImgUrl.ifEmpty { device.iconUrl },
            contentDescription = device.deviceName,
            placeholder = painterResource(R.mipmap.ic_logo_grey),
            error = painterResource(R.mipmap.ic_logo_grey),
            modifier = Modifier.size(48.dp)
        )
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(device.deviceName, fontSize = 15.sp, color = Color.Black, fontWeight = FontWeight.Bold)
            // The remark line is added only when the remark is non-empty.
            if (device.remark.isNotEmpty()) Text(device.remark, fontSize = 12.sp, color = Color.Gray)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(
                text = connection?.let { getNameByConnectionState(context, it) }
                    ?: stringResource(R.string.not_connected),
                fontSize = 12.sp,
                color = if (connection is ConnectionState.Connected) colorResource(R.color.new_success_green) else Color.Gray
            )
            // The battery line appears only when the helper returns a value, shown with a percent
            // sign appended.
            CommonUtils.batteryLevelOrPercent(battery, true)?.let { Text("$it%", fontSize = 12.sp, color = Color.Gray) }
        }
    }
}

/** A recent record: its index and measured user, then its result and time as the records screen shows them. */
@Composable
private fun RecentRecordRow(record: RecentRecordInfo, settingInfo: TemptureTieSettingInfo, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(vertical = 12.dp)
    ) {
        Column(modifier = Modifier.padding(horizontal = 12.dp)) {
            // Falls back to the device name when the record has no index name.
            Text(record.indexName.ifEmpty { record.deviceName }, fontSize = 14.sp, color = Color.Black)
            Text(record.username, fontSize = 12.sp, color = Color.Gray)
        }
        // The single record is passed to AllRecords as a one-element list with loading off, no
        // error and recordLastPage true, so no paging runs; its view-report action routes to this
        // row's click.
        AllRecords(isRecord = false, deviceType = record.deviceType, dataList = listOf(record), isLoading = false, recordError = null,
            recordLastPage = true, settingInfo = settingInfo, onViewReport = { onClick() })
    }
}
