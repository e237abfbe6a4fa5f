/*
 * Collects the device list, the detail model's flows and the blood-pressure manager's set of
 * measuring MACs. From them it lays out one scrolling column, an unbind button fixed below it, and
 * a confirmation dialog. A LaunchedEffect keyed on the device index and measured-user ids loads
 * the user list and the first page of records, so a change in either id reloads both. A local flag
 * ties navigation to the delete this screen started, and leaving happens only once that delete
 * finishes without error. Temperature settings come from the application and are remembered per
 * MAC and measured user.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.bpmhepler.BpmManager
import com.velritra.jianao.compose.constant.ConnectionState
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.constant.DeviceType
import com.velritra.jianao.compose.constant.RecentRecordInfo
import com.velritra.jianao.compose.constant.getNameByConnectionState
import com.velritra.jianao.compose.model.DeviceDetailModel
import com.velritra.jianao.compose.model.HealthViewModel
import com.velritra.jianao.compose.screen.component.BomContent
import com.velritra.jianao.compose.screen.component.BpmContent
import com.velritra.jianao.compose.screen.component.ConfirmDialog
import com.velritra.jianao.compose.screen.component.EmptyState
import com.velritra.jianao.compose.screen.component.GradientButton
import com.velritra.jianao.compose.screen.component.ShareContent
import com.velritra.jianao.compose.screen.component.T28Content
import com.velritra.jianao.compose.screen.component.T31Content
import com.velritra.jianao.compose.state.DeviceDetailStateFactory

/**
 * One device: the real-time card of its type, a switch that connects or disconnects it (for a
 * blood-pressure meter: starts or ends measuring), the user it measures for (switchable), its share
 * code, its records, and unbinding.
 */
@Composable
fun DeviceDetailScreen(
    healthViewModel: HealthViewModel,
    deviceInfo: DeviceInfo,
    isRepeat: Boolean,
    currentModel: DeviceDetailModel,
    connectionState: ConnectionState,
    onBack: () -> Unit,
    onConnectToggle: (Boolean) -> Unit,
    onDelete: (DeviceInfo) -> Unit,
    onClickT31UserGuide: () -> Unit,
    onAddUser: () -> Unit,
    onT31CardClicked: (RecentRecordInfo) -> Unit,
    onBpmEnterMeasuring: () -> Unit,
) {
    // Passed to the state factories and the device cards below.
    val context = LocalContext.current
    // The device as the last device list has it (a user switch reloads it), else as it was opened.
    val deviceInfo = healthViewModel.devices.collectAsState().value.find { it.userIndexId == deviceInfo.userIndexId } ?: deviceInfo
    val userMeasurements by currentModel.userMeasurements.collectAsState()
    val allRecord by currentModel.allRecord.collectAsState()
    // isDddLoading and dddError drive the record list, while isDdLoading and ddError further down
    // drive the unbind dialog.
    val isLoading by currentModel.isDddLoading.collectAsState()
    val recordError by currentModel.dddError.collectAsState()
    // hasMore is passed to AllRecords as recordLastPage and also gates the load-more button.
    val hasMore by currentModel.hasMore.collectAsState()
    val isDeleting by currentModel.isDdLoading.collectAsState()
    val deleteError by currentModel.ddError.collectAsState()
    var showDelete by remember { mutableStateOf(false) }
    // Records that this screen started a delete, so the effect below reacts only to its own
    // request and not to other changes in the delete flags.
    var deleteRequested by remember { mutableStateOf(false) }
    // Starts open when isRepeat is true; remember keeps later toggles across recompositions, so a
    // later change in isRepeat has no effect.
    var showUsers by remember { mutableStateOf(isRepeat) }
    var showShare by remember { mutableStateOf(false) }
    // Read from preferences once per MAC and measured-user pair rather than on every
    // recomposition; switching the user reads that pair's setting.
    val settingInfo = remember(deviceInfo.mac, deviceInfo.userMeasurementId) {
        VelritraApplication.getInstance().getTwtSettingInfo(deviceInfo.mac, deviceInfo.userMeasurementId.toString())
    }

    // Runs again when the device list gives this device a new index or measured-user id, which
    // reloads the user list and the records from the first page.
    LaunchedEffect(deviceInfo.userIndexId, deviceInfo.userMeasurementId) {
        currentModel.loadUserMeasurementList()
        currentModel.loadDeviceDetailData(deviceInfo.deviceTypeStr, deviceInfo.userIndexId, deviceInfo.userMeasurementId, deviceInfo.sceneId.toInt())
    }
    // Runs on every change of the delete flags, but acts only after a requested delete has stopped
    // loading.
    LaunchedEffect(isDeleting, deleteError) {
        if (deleteRequested && !isDeleting) {
            deleteRequested = false
            // On error the flag is still cleared and the dialog shows deleteError, so a retry
            // needs a new confirmation.
            if (deleteError == null) {
                // The list refresh is requested before onDelete lets the caller leave the screen.
                healthViewModel.refreshPage()
                onDelete(deviceInfo)
            }
        }
    }
    val connected = connectionState is ConnectionState.Connected
    // For a connected blood-pressure meter the switch shows and toggles its measuring.
    val bpmMeasuringMacs by BpmManager.getInstance().bpmMeasuringMacs.collectAsState()
    val isBpm = deviceInfo.deviceType == DeviceType.BLOOD_PRESSURE
    // For example, a connected meter whose MAC is not in the measuring set shows off, while any
    // other device type shows on whenever it is connected.
    val switchOn = if (isBpm) connected && deviceInfo.mac in bpmMeasuringMacs else connected

    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
            Text(deviceInfo.deviceName, fontSize = 17.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            // The help button appears only for the thermal patch.
            if (deviceInfo.deviceType == DeviceType.THERMAL_PATCH) {
                TextButton(onClick = onClickT31UserGuide) {
                    Text(stringResource(R.string.health_target_device_info_help), color = colorResource(R.color.new_theme_purple))
                }
            }
        }
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Text(getNameByConnectionState(context, connectionState), color = Color.Gray, modifier = Modifier.weight(1f))
                // The requested value is ignored. A connected meter that is not measuring enters
                // measuring; every other case passes the current connection flag to
                // onConnectToggle, and the caller decides whether to connect or disconnect.
                Switch(
                    checked = switchOn,
                    onCheckedChange = { if (isBpm && connected && !switchOn) onBpmEnterMeasuring() else onConnectToggle(connected) },
                    colors = SwitchDefaults.colors(checkedThumbColor = colorResource(R.color.new_theme_purple))
                )
            }
            // With no matching entry, because the list is not loaded yet or lacks this user, the
            // name is blank.
            val measuredFor = userMeasurements.firstOrNull { it.userMeasurementId == deviceInfo.userMeasurementId }
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Text(measuredFor?.username ?: "", fontSize = 15.sp, modifier = Modifier.weight(1f))
                TextButton(onClick = { showUsers = !showUsers }) { Text(stringResource(R.string.switch_user), color = colorResource(R.color.new_theme_purple)) }
            }
            if (showUsers) {
                // Tapping a name closes the list and asks the model to switch users; the reload
                // follows from the LaunchedEffect above once the device's ids change.
                userMeasurements.forEach { user ->
                    Text(
                        user.username ?: "",
                        modifier = Modifier.fillMaxWidth().clickable {
                            showUsers = false
                            currentModel.switchUserMeasurement(deviceInfo.userDeviceId, deviceInfo.userIndexId, user.userMeasurementId, deviceInfo.mac)
                        }.padding(horizontal = 32.dp, vertical = 10.dp)
                    )
                }
                // Adding a user is left to the caller; the list reloads only when the
                // LaunchedEffect above runs again.
                TextButton(onClick = onAddUser, modifier = Modifier.padding(horizontal = 24.dp)) { Text("+", color = colorResource(R.color.new_theme_purple)) }
            }
            // Each branch remembers its own state from the factory, so only the current device
            // type's state exists in the composition.
            when (deviceInfo.deviceType) {
                DeviceType.THERMAL_PATCH -> {
                    val state = DeviceDetailStateFactory.rememberT31State(context, deviceInfo, currentModel)
                    T31Content(context, true, deviceInfo, state, settingInfo)
                }
                DeviceType.THERMOMETER -> {
                    val state = DeviceDetailStateFactory.rememberT28State(context, deviceInfo, currentModel)
                    // The refresh callback does nothing for a device without a MAC.
                    T28Content(context, state, settingInfo) { deviceInfo.mac?.let { healthViewModel.refreshPage() } }
                }
                DeviceType.BLOOD_PRESSURE -> {
                    val state = DeviceDetailStateFactory.rememberBpmState(context, deviceInfo, currentModel)
                    BpmContent(context, state) { healthViewModel.refreshPage() }
                }
                DeviceType.OXIMETER -> BomContent(context, DeviceDetailStateFactory.rememberBomState(context, deviceInfo, currentModel))
                // The ventilator shows only its measurement duration text.
                DeviceType.VENTILATOR -> DeviceDetailStateFactory.rememberVenState(context, deviceInfo, currentModel).let {
                    Text(it.measurementDuration, modifier = Modifier.padding(16.dp), color = Color.Gray)
                }
                DeviceType.UNKNOWN -> EmptyState()
            }
            TextButton(onClick = { showShare = !showShare }, modifier = Modifier.padding(horizontal = 8.dp)) {
                Text(stringResource(R.string.share_code_copy), color = colorResource(R.color.new_theme_purple))
            }
            // The share code shows only while toggled on, for this device and its current measured
            // user.
            if (showShare) ShareContent(deviceInfo, currentModel, deviceInfo.userMeasurementId)
            // isRecord keeps its default, so the heading shows.
            AllRecords(
                deviceType = deviceInfo.deviceType,
                dataList = allRecord,
                isLoading = isLoading,
                recordError = recordError,
                recordLastPage = hasMore,
                settingInfo = settingInfo,
                onViewReport = onT31CardClicked
            )
            // Load-more shows only when more pages exist, at least one record is shown and no load
            // is running, so it disappears while a page loads.
            if (hasMore && allRecord.isNotEmpty() && !isLoading) {
                TextButton(onClick = {
                    currentModel.loadMoreDeviceDetailData(deviceInfo.deviceTypeStr, deviceInfo.userIndexId, deviceInfo.userMeasurementId, deviceInfo.sceneId.toInt())
                }, modifier = Modifier.align(Alignment.CenterHorizontally)) { Text("...", color = Color.Gray) }
            }
            Spacer(Modifier.height(16.dp))
        }
        // Only opens the dialog; the delete starts when it is confirmed.
        GradientButton(onClick = { showDelete = true }, modifier = Modifier.fillMaxWidth().padding(16.dp).height(48.dp)) {
            Text(stringResource(R.string.health_target_device_info_detail_action_unbind), color = Color.White)
        }
    }
    Box {
        // The dialog receives isDeleting and deleteError, so it shows the progress and failure of
        // the delete it started.
        ConfirmDialog(
            showDialog = showDelete,
            message = stringResource(R.string.health_target_device_info_detail_unbind_dialog_instruction),
            isLoading = isDeleting,
            error = deleteError,
            onDismiss = { showDelete = false },
            onConfirm = {
                deleteRequested = true
                currentModel.deleteDevice(deviceInfo.userDeviceId, deviceInfo.mac)
            }
        )
    }
}
