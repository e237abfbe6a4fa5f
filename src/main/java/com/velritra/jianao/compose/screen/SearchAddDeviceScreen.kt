package com.velritra.jianao.compose.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.newPojo.NewDevice
import com.velritra.jianao.compose.ble.BleDeviceManager
import com.velritra.jianao.compose.constant.ConnectionState
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.constant.ScannedBleDevice
import com.velritra.jianao.compose.constant.getNameByConnectionState
import com.velritra.jianao.compose.model.SearchAddDeviceViewModel
import com.velritra.jianao.compose.screen.component.ErrorState
import com.velritra.jianao.compose.screen.component.LoadingState
import com.velritra.jianao.compose.screen.component.RssiSignalIndicator
import com.velritra.jianao.utils.AppContainer

/**
 * Add a device: the devices found nearby (tap to connect; once connected the page closes and hands
 * back its MAC and type) and the product catalogue by category (tap for the device's guide), plus
 * adding by serial number.
 */
@Composable
fun SearchAddDeviceScreen(
    onFinish: (String?, String?) -> Unit,
    onNavigateToBoundDevices: () -> Unit,
    onDeviceScrolling: (NewDevice) -> Unit,
) {
    val context = LocalContext.current
    val pubModel = remember { PubModel(AppContainer.repositoryManager(context)) }
    val viewModel = remember { SearchAddDeviceViewModel(context, pubModel) }
    val bleManager = remember { BleDeviceManager.getInstance(context, pubModel) }
    val catalogue by viewModel.devices.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val error by viewModel.error.collectAsState()
    val isScanning = bleManager.isScanning.collectAsState()
    val scannedDevices = bleManager.scannedDevices.collectAsState()
    val connectionStates = bleManager.connectionStates.collectAsState()
    val selectedDeviceMac = remember { mutableStateOf("") }

    LaunchedEffect(Unit) {
        viewModel.loadDevices()
        bleManager.startScan()
    }
    LaunchedEffect(connectionStates.value, selectedDeviceMac.value) {
        val mac = selectedDeviceMac.value
        if (mac.isNotEmpty() && connectionStates.value[mac] is ConnectionState.Connected) {
            bleManager.stopScan()
            onFinish(mac, scannedDevices.value.firstOrNull { it.mac == mac }?.deviceType)
        }
    }
    BackHandler {
        bleManager.stopScan()
        onFinish(null, null)
    }

    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            IconButton(onClick = { bleManager.stopScan(); onFinish(null, null) }) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
            Text(stringResource(R.string.add_device), fontSize = 17.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            TextButton(onClick = onNavigateToBoundDevices) {
                Text(stringResource(R.string.scan_device_by_serial_number), color = colorResource(R.color.new_theme_purple), fontSize = 13.sp)
            }
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item(span = { GridItemSpan(2) }) {
                NearDevice(
                    isScanning = isScanning.value,
                    scannedDevices = scannedDevices.value,
                    connectionStates = connectionStates.value,
                    connectedDevices = emptyList(),
                    onScan = { bleManager.startScan() },
                    onConnect = { device ->
                        selectedDeviceMac.value = device.mac
                        bleManager.connect(device.mac)
                    }
                )
            }
            when {
                isLoading -> item(span = { GridItemSpan(2) }) { LoadingState() }
                error != null -> item(span = { GridItemSpan(2) }) {
                    ErrorState(errorMsg = error ?: "", modifier = Modifier.fillMaxWidth().height(150.dp))
                }
                else -> catalogue.forEach { (category, devices) ->
                    item(span = { GridItemSpan(2) }) { CategoryTitleItem(category).invoke(this) }
                    items(devices) { device -> DeviceProductCard(device = device, onAddDevice = { onDeviceScrolling(device) }) }
                }
            }
        }
    }
}

/** One product of the catalogue: picture and name; tapping opens its adding guide. */
@Composable
fun DeviceProductCard(device: NewDevice, onAddDevice: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.new_card_bg), RoundedCornerShape(12.dp))
            .clickable(onClick = onAddDevice)
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = device.deviceImgUrl ?: device.iconUrl,
            contentDescription = device.deviceName,
            placeholder = painterResource(R.mipmap.ic_logo_grey),
            error = painterResource(R.mipmap.ic_logo_grey),
            modifier = Modifier.size(64.dp)
        )
        Spacer(Modifier.height(6.dp))
        Text(device.deviceName ?: "", fontSize = 13.sp, color = Color.Black)
    }
}

/**
 * The nearby devices of the current scan with their signal and connection state; a rescan button
 * while no scan runs. Devices already in [connectedDevices] are not offered again.
 */
@Composable
fun NearDevice(
    isScanning: Boolean,
    scannedDevices: List<ScannedBleDevice>,
    connectionStates: Map<String, ConnectionState>,
    connectedDevices: List<DeviceInfo>,
    onScan: () -> Unit,
    onConnect: (ScannedBleDevice) -> Unit,
) {
    val context = LocalContext.current
    val known = connectedDevices.mapNotNull { it.mac }.toSet()
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.near_deice_title), fontSize = 15.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            if (!isScanning) {
                TextButton(onClick = onScan) { Text(stringResource(R.string.search_device_title), color = colorResource(R.color.new_theme_purple)) }
            }
        }
        val shown = scannedDevices.filter { it.mac !in known }
        if (shown.isEmpty()) {
            if (isScanning) LoadingState(spinnerSize = 24.dp)
            else Text(stringResource(R.string.search_near_device_content), fontSize = 12.sp, color = Color.Gray, modifier = Modifier.padding(8.dp))
        }
        shown.forEach { device ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
                    .background(colorResource(R.color.new_card_bg), RoundedCornerShape(12.dp))
                    .clickable { onConnect(device) }
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(device.deviceName, fontSize = 14.sp, color = Color.Black)
                    Text(device.mac, fontSize = 11.sp, color = Color.Gray)
                }
                connectionStates[device.mac]?.let {
                    Text(getNameByConnectionState(context, it), fontSize = 12.sp, color = Color.Gray)
                    Spacer(Modifier.width(8.dp))
                }
                RssiSignalIndicator(rssi = device.rssi)
            }
        }
    }
}
