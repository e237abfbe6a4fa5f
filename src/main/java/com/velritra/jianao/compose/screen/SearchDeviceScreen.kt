/*
 * Scans for nearby BLE devices of the passed device's type, lists them with their connection
 * state, and moves on once a device connects after the screen opened. A lifecycle observer checks
 * GPS, then Bluetooth, then starts scanning on resume, and stops scanning on pause and on
 * disposal. The manager's StateFlows drive recomposition of the banners, the scanning hint and the
 * list. Tapping a row stores its MAC, stops the scan and asks the manager to connect. The
 * LaunchedEffect then compares connected MACs with a snapshot taken on its first run and passes
 * the tapped MAC and its scanned type to onNavigateToMain.
 */
package com.velritra.jianao.compose.screen

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import coil.compose.AsyncImage

import com.velritra.jianao.R
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.newPojo.NewDevice
import com.velritra.jianao.compose.ble.BleDeviceManager
import com.velritra.jianao.compose.constant.ConnectionState
import com.velritra.jianao.compose.constant.Constant
import com.velritra.jianao.compose.constant.ScannedBleDevice
import com.velritra.jianao.compose.constant.getDeviceTypeList
import com.velritra.jianao.compose.constant.getNameByConnectionState
import com.velritra.jianao.compose.screen.component.RssiSignalIndicator

import com.velritra.jianao.utils.AppContainer

/**
 * 搜索设备页
 * BLE扫描 + 设备列表选择（纯Compose实现）
 */
@Composable
fun SearchDeviceScreen(
    device: NewDevice,
    onFinish: () -> Unit,
    onNavigateToMain: (String, String?) -> Unit
) {
    val context = LocalContext.current
    // 获取 BleDeviceManager 单例
    val bleManager = remember {
        // remember has no keys, so the manager and the context it captured are fixed at first
        // composition and reused on every recomposition.
        BleDeviceManager.getInstance(
            context,
            PubModel(AppContainer.repositoryManager(context))
        )
    }

    // GPS 弹窗状态
    val showGpsDialog = remember { mutableStateOf(false) }
    // ON_RESUME sets at most one of these flags, and ON_PAUSE clears both, so every resume re-runs
    // the checks from scratch.
    val showBluetoothDialog = remember { mutableStateOf(false) }
    // 监听生命周期：onResume 时启动扫描，onPause 时停止扫描
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so a new owner removes the old observer and registers a fresh one.
    // addObserver replays events up to the current state, so an already resumed lifecycle gets
    // ON_RESUME right away and the checks run on first composition too.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // The order is GPS, then Bluetooth, then scan. With both off, only the GPS banner
                // shows; the Bluetooth banner can only appear on a later resume once GPS is on. No
                // scan starts while either is off.
                Lifecycle.Event.ON_RESUME -> {
                    // 检查 GPS 是否开启
                    if (!bleManager.isGpsEnabled()) {
                        showGpsDialog.value = true
                    } else if (!bleManager.isBluetoothEnabled()) {
                        showBluetoothDialog.value = true
                    } else {

                        // The scan filter comes from the passed device's type through
                        // getDeviceTypeList. The refresh button below builds the same list.
                        bleManager.startScan(
                            getDeviceTypeList(device.deviceType)
                        )
                    }
                }
                // Banners are hidden while the user is away, for example in system settings, and
                // the checks decide them again on the next ON_RESUME.
                Lifecycle.Event.ON_PAUSE -> {

                    showGpsDialog.value = false
                    showBluetoothDialog.value = false
                    bleManager.stopScan()
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The scan is stopped here as well as on ON_PAUSE, so it also ends when the screen leaves
        // composition while the lifecycle is still resumed.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            bleManager.stopScan()
        }
    }
    // 监听 BLE 扫描状态
    val isScanning by bleManager.isScanning.collectAsState()
    // Each collectAsState collects only while this composable is in composition, and every
    // emission recomposes the code that reads the value.
    val scannedDevices by bleManager.scannedDevices.collectAsState()
    val scanRemainingSeconds by bleManager.scanRemainingSeconds.collectAsState()
    // 监听 BLE 连接状态
    val connectionStates by bleManager.connectionStates.collectAsState()
    // 监听正在处理中的设备 MAC 集合
    val addingDeviceMacs by bleManager.addingDeviceMacs.collectAsState()
    //已经连接成功的设备 MAC
    val knownConnectedMacs = remember {
        // A plain set kept by remember: changing it triggers no recomposition. Only the
        // LaunchedEffect below reads and writes it, and it serves as that effect's memory of MACs
        // already handled.
        mutableSetOf<String>()
    }
    //是否初始化完成
    val hasInitialized = remember {
        // Set once by the effect's first run and never reset, so the snapshot of already connected
        // devices is taken only once per composition.
        mutableStateOf(false)
    }
    // The MAC of the last tapped row, empty until a tap. Navigation uses this value, not the MAC
    // that just connected.
    val selectedDeviceMac = remember { mutableStateOf("") }
    //-----------------------------监听连接返回---------------------------------------------//
    LaunchedEffect (connectionStates, addingDeviceMacs){
        // 包含所有成功连接的设备（无论是否在当前处理集合中）
        val connectedMacs = connectionStates
            .filter { (_, state) -> state is ConnectionState.Connected }
            .keys
        // The effect restarts whenever connectionStates or addingDeviceMacs changes. Its first run
        // only records the MACs connected on entry, so devices that were connected before the
        // screen opened never cause navigation.
        if (!hasInitialized.value){
            //首次进入屏幕，记录所有已经连接的设备 MAC
            knownConnectedMacs.addAll(connectedMacs)
            hasInitialized.value = true
        } else {
            //判断哪些设备是当前现有设备队列以外的设备
            val newConnectedDevices = connectedMacs.filter {
                // Example: known {A} and connected {A, B} give [B]. A device that leaves the
                // Connected state stays in the known set.
                !knownConnectedMacs.contains(it)
            }
            // If any new MAC is still in addingDeviceMacs, the effect returns without recording
            // it. When that set later changes, the effect runs again, finds the same MAC as new,
            // and goes on.
            if (newConnectedDevices.isNotEmpty()){
                //判断是否还有设备正在处理中，正在处理中就不跳转
                if (newConnectedDevices.any { it in addingDeviceMacs }) return@LaunchedEffect
                // The MACs are recorded before navigating, so a later re-run with the same map
                // does not navigate a second time for them.
                knownConnectedMacs.addAll(newConnectedDevices)
                val selectedMac = selectedDeviceMac.value
                // The type is looked up by the tapped MAC in the latest scannedDevices and is null
                // when no scanned entry matches it.
                val newScanDeviceType = scannedDevices.firstOrNull {
                    it.mac == selectedMac
                }?.deviceType
                Toast.makeText(
                    context,
                    context.getString(R.string.device_connect_succ),
                    Toast.LENGTH_SHORT
                ).show()
                // This is called once per run, even if several MACs became connected in the same
                // change.
                onNavigateToMain(selectedMac, newScanDeviceType)
            }
        }
    }

    // 整体背景
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color. new_main_bg))
            .statusBarsPadding()
    ) {
        // 顶部栏：返回按钮 + 标题
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 返回按钮
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The box uses no indication, so a tap gives no ripple and simply calls
                        // onFinish.
                        onFinish()
                    },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.mipmap.ic_message_1),
                    contentDescription = "返回",
                    modifier = Modifier
                        .size(30.dp)
                        .shadow(
                            elevation = 3.dp,
                            shape = RoundedCornerShape(6.dp),
                            ambientColor = Color.Black.copy(alpha = 0.3f),
                            spotColor = Color.Black.copy(alpha = 0.3f)
                        ),
                )
            }

            // 标题
            Text(
                text = stringResource(R.string.search_device_title),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .widthIn(min = 0.dp, max = 200.dp)
                    .weight(1f)
            )
            // Same 30dp as the back box, which balances the row so the weighted title sits centred
            // between them.
            Spacer(modifier = Modifier.size(30.dp))
        }

        // 步骤指示器（搜索设备是第3步，共3步，全部完成）
        StepIndicator(
            currentStep = 3,
            totalSteps = 3
        )

        // GPS 状态提示
        if (showGpsDialog.value) {
            // Tapping the banner launches the manager's GPS settings intent. The flag is cleared
            // only by ON_PAUSE and decided again on the next resume.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .background(
                        Color(0xFFFFF3E0),
                        RoundedCornerShape(12.dp)
                    )
                    .padding(12.dp)
                    .clickable {
                        // 跳转到 GPS 设置页
                        context.startActivity(bleManager.gpsSettingIntent)
                    }
            ) {
                Text(
                    text = stringResource(R.string.please_open_gps),
                    fontSize = 14.sp,
                    color = Color(0xFFE65100)
                )
            }
        }
        if (showBluetoothDialog.value) {
            // Tapping only calls openBluetooth. The banner stays until a pause and resume cycle
            // runs the checks again and starts the scan.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .background(
                        Color(0xFFFFF3E0),
                        RoundedCornerShape(12.dp)
                    )
                    .padding(12.dp)
                    .clickable {
                        // 打开蓝牙
                        bleManager.openBluetooth()
                    }
            ) {
                Text(
                    text = stringResource(R.string.please_open_ble),
                    fontSize = 14.sp,
                    color = Color(0xFFE65100)
                )
            }
        }

        // 扫描中提示
        AnimatedVisibility(visible = isScanning && scannedDevices.isEmpty()) {
            // Shown only while a scan runs and nothing has been found. It collapses as soon as the
            // first device arrives or when scanning stops.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                    .background(
                        colorResource(R.color.toolbar_bg),
                        RoundedCornerShape(16.dp)
                    )
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        strokeWidth = 2.dp,
                        color = colorResource(R.color.new_theme_purple)
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // Shows the passed device's name in parentheses, then a line break, then the
                    // search hint.
                    Text(
                        text = "(${device.deviceName}) \n ${stringResource(R.string.search_near_device_content)}",
                        fontSize = 11.sp,
                        color = Color.Gray
                    )
                }
            }
        }

        // 设备列表 - 默认显示
        AnimatedVisibility(visible = true) {
            // Once connected, the manager puts the MAC into the adding set while the device is
            // added, and the effect above holds off navigation until that step finishes.
            // The scan is stopped first so results stop changing during the connection.
            DeviceList(
                context = context,
                devices = scannedDevices,
                connectionStates = connectionStates,
                onSelect = { selDevice ->
                    selectedDeviceMac.value = selDevice.mac
                    bleManager.stopScan()
                    bleManager.connect(selDevice.mac)
                },
                onRefresh = {
                    // 重新开启扫描
                    bleManager.startScan(getDeviceTypeList(device.deviceType))
                }


            )
        }

        // The weighted spacer takes the remaining height below the list, so the content stays at
        // the top.
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * 设备列表项
 */
@Composable
private fun DeviceItem(
    context: Context,
    device: ScannedBleDevice,
    connectionState: ConnectionState?,
    onSelect: () -> Unit
) {

    // 是否可点击（未连接或连接失败时才能点击）
    val isClickable = connectionState == null ||
            connectionState is ConnectionState.Disconnected
            || connectionState is ConnectionState.Error
    // Only a null state, Disconnected or Error allows taps. Every other state disables the click,
    // so a row cannot start a second connect while it is in progress or connected.
    Box(
        modifier = Modifier
            .clickable(enabled = isClickable, onClick = onSelect)
            .fillMaxWidth()
            .background(
                color = Color(0xFFF5F5F5),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The placeholder and the error image are both the local image for the device type, so
            // a missing or failing URL still shows an icon.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // 设备图标，加载失败时使用本地图片
                AsyncImage(
                    model = device.deviceImgUrl,
                    contentDescription = device.deviceName,
                    modifier = Modifier.size(45.dp),
                    placeholder = painterResource(Constant.getDeviceImage(device.deviceType)),
                    error = painterResource(Constant.getDeviceImage(device.deviceType)),
                )
                Spacer(modifier = Modifier.width(12.dp))

                Column {
                    // 设备名称
                    Text(
                        text = device.deviceName,
                        fontSize = 14.sp,
                        color = Color.Black,
                        fontWeight = FontWeight.Medium,
                        overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // 设备 MAC 地址
                    Text(
                        text = device.mac,
                        fontSize = 12.sp,
                        color = Color.Gray
                    )
                }
            }

            // Together with SpaceBetween, this pushes the status view to the trailing edge.
            // Connecting, Reconnecting and Connected show a spinner, Error shows the state's label
            // in red, and null or any other state shows the RSSI indicator.
            Spacer(modifier = Modifier.weight(1f))

            // 连接状态指示器
            when (connectionState) {
                is ConnectionState.Connecting,
                is ConnectionState.Reconnecting,
                is ConnectionState.Connected -> {
                    // 连接中/已连接：显示 loading
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        strokeWidth = 2.dp,
                        color = colorResource(R.color.new_theme_purple)
                    )
                }

                is ConnectionState.Error -> {
                    // 连接失败：显示错误状态
                    Text(
                        text = getNameByConnectionState(
                            context,
                            connectionState
                        ),
                        fontSize = 14.sp,
                        color = colorResource(R.color.new_error_red),
                        fontWeight = FontWeight.Medium
                    )
                }

                else -> {
                    // 未连接：显示信号
                    RssiSignalIndicator(rssi = device.rssi)
                }
            }
        }
    }
}

/**
 * 设备列表
 */
@Composable
private fun DeviceList(
    context: Context,
    devices: List<ScannedBleDevice>,
    connectionStates: Map<String, ConnectionState>,
    onSelect: (ScannedBleDevice) -> Unit,
    onRefresh: () -> Unit
) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The count is the size of the whole scanned list, appended after the label and a
                // colon.
                Text(
                    text = stringResource(R.string.discover_device) + ":" + devices.size,
                    fontSize = 14.sp,
                    color = Color.Black,
                    fontWeight = FontWeight.Medium
                )
                // Refresh calls startScan with the screen's type list. The button is always
                // enabled, including during a scan or a connection.
                IconButton(onClick = onRefresh) {
                    Icon(
                        painter = painterResource(id = R.mipmap.ic_refresh),
                        contentDescription = null,
                        tint = colorResource(id = R.color.new_theme_purple)
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            devices.forEachIndexed { index, device ->
                // 检查该设备的连接状态
                val connectionState = connectionStates[device.mac]

                // A MAC with no entry in connectionStates passes null, which DeviceItem treats as
                // not connected and tappable.
                DeviceItem(
                    context,
                    device = device,
                    onSelect = { onSelect(device) },
                    connectionState = connectionState
                )
                // Spacers go only between rows. For example, three devices get two 12dp gaps, and
                // one device gets none.
                if (index < devices.size - 1) Spacer(modifier = Modifier.height(12.dp))
            }
        }
}



/**
 * 步骤指示器（简化版，紫色圆点）
 */
@Composable
private fun StepIndicator(
    currentStep: Int,
    totalSteps: Int
) {
    // 整体容器，垂直居中，有上下内边距
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 遍历所有步骤生成圆点
        (1..totalSteps).forEach { step ->

            // 当前步骤
            val isCurrentStep = step == currentStep
            // 已完成的步骤
            val isCompleted = step < currentStep

            // 圆点绘制
            Box(
                modifier = Modifier
                    .size(8.dp) // 圆点大小 8dp
                    .background(
                        color = if (isCurrentStep || isCompleted)
                            colorResource(R.color.new_theme_purple) // 当前或已完成步骤：紫色
                        else
                            Color.Gray, // 未开始步骤：灰色
                        shape = RoundedCornerShape(4.dp) // 圆形（圆角 4dp）
                    )
            )

            // 步骤之间添加分隔线（步骤连接线）
            if (step < totalSteps) {

                // 圆点与线之间的间距
                Spacer(modifier = Modifier.width(16.dp))

                // 线本身
                Box(
                    modifier = Modifier
                        .height(2.dp)   // 线高度
                        .width(32.dp)   // 线长度
                        .background(
                            if (step < currentStep) // 若当前步骤已经完成 → 线变紫色
                                colorResource(R.color.new_theme_purple)
                            else
                                Color.Gray // 否则灰色
                        )
                )

                // 线与下一个圆点之间的间距
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }
}
