/*
 * Shows one user's measurement records for a device: a line chart (left out for ventilators) above
 * a paged record list, both fed by the StateFlows of MeasurementUserDeviceRecordModel. Records
 * load through loadDeviceRecord on first entry and on pull-to-refresh, and through
 * loadMoreDeviceRecord when scrolling nears the bottom. Each call passes deviceType, the three ids
 * converted to Int, and a page size of 10. One settings object, built from userIndex.mac and the
 * device type, is shared by the chart's y-range, the chart, the list and the report callback.
 */
package com.velritra.jianao.compose.screen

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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo
import com.velritra.jianao.api.entity.pojo.UserIndex
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.constant.DeviceType
import com.velritra.jianao.compose.constant.RecentRecordInfo
import com.velritra.jianao.compose.constant.parseDeviceType
import com.velritra.jianao.compose.model.MeasurementUserDeviceRecordModel
import com.velritra.jianao.compose.screen.component.ErrorState
import com.velritra.jianao.compose.screen.component.LoadingState
import com.velritra.jianao.compose.state.LineChartUtils
import androidx.compose.material.ExperimentalMaterialApi

/**
 * 简单的测量记录页（Compose-only）
 * 展示设备分页记录与图表折线。
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MeasurementUserDeviceRecordScreen(
    measurementUserDeviceRecordModel: MeasurementUserDeviceRecordModel,
    deviceInfo: DeviceInfo,
    userIndex: UserIndex,
    onViewReportClick: (RecentRecordInfo,TemptureTieSettingInfo) -> Unit,
    onBackClick: () -> Unit = {}
) {
    // collectAsState recomposes the screen on each model emission; hasMore and isDdrLoading also
    // gate the load-more effect below.
    val hasMore by measurementUserDeviceRecordModel.hasMore.collectAsState()
    val isDdrLoading by measurementUserDeviceRecordModel.isDdrLoading.collectAsState()
    val ddrError by measurementUserDeviceRecordModel.ddrError.collectAsState()
    val lineChartRecord by measurementUserDeviceRecordModel.lineChartRecord.collectAsState()
    val allRecord by measurementUserDeviceRecordModel.allRecord.collectAsState()
    val scrollState = rememberScrollState()
    // isRefreshing is the screen's only refresh flag: onRefresh sets it true, and the effect keyed
    // on it reloads and then sets it false, which hides the indicator.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { isRefreshing = true }
    )
    LaunchedEffect(isRefreshing) {
        if (isRefreshing) {
            // isRefreshing is reset only after loadDeviceRecord returns, so how long the spinner
            // shows depends on whether that call waits for the load to finish.
            measurementUserDeviceRecordModel.loadDeviceRecord(
                userIndex.deviceType, userIndex.userIndexId.toInt(), userIndex.userMeasurementId.toInt(), userIndex.sceneId.toInt(), 10
            )
            // Setting false re-keys the effect once more; that run sees false and does nothing, so
            // the effect does not loop.
            isRefreshing = false
        }
    }
    // 读取体温贴/体温计设置（无 mac 时使用默认设置），按 mac 缓存
    val info = remember(userIndex.mac) {
        // Without a mac there are no stored device settings, so defaults are used; only a change
        // of mac recomputes this value, while deviceType and userMeasurementId are read once per
        // mac.
        if (null  == userIndex.mac) {
            TemptureTieSettingInfo()
        } else {
            when (parseDeviceType(userIndex.deviceType)) {
                // Patch settings are looked up by mac plus userMeasurementId as a string and used
                // as returned.
                DeviceType.THERMAL_PATCH -> VelritraApplication.getInstance().getTwtSettingInfo(userIndex.mac,userIndex.userMeasurementId.toString())
                DeviceType.THERMOMETER -> {
                    // Thermometer settings are copied field by field (unit, gwsz, dwsz,
                    // isOpenRemind) into a new TemptureTieSettingInfo so the rest of the screen
                    // handles one settings type.
                    VelritraApplication.getInstance().getTwjSettingInfo(userIndex.mac,userIndex.userMeasurementId.toString()).run {
                        TemptureTieSettingInfo().apply {
                            // Inside apply, plain names mean the new object, so this@run is needed
                            // to read the thermometer settings.
                            unit = this@run.unit
                            gwsz = this@run.gwsz
                            dwsz = this@run.dwsz
                            isOpenRemind = this@run.isOpenRemind
                        }
                    }
                }
                else -> TemptureTieSettingInfo()
            }
        }
    }

    // 初次进入页面时就开始加载数据
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once each time the screen enters composition, not on
        // recomposition.
        measurementUserDeviceRecordModel.loadDeviceRecord(
            userIndex.deviceType, userIndex.userIndexId.toInt(), userIndex.userMeasurementId.toInt(), userIndex.sceneId.toInt(), 10
        )
    }

    // Re-runs on every scroll change; near the bottom means within 100 px, e.g. with maxValue 1500
    // it fires once value reaches 1400, and maxValue 0 (content fits the screen) never fires.
    LaunchedEffect(scrollState.value, scrollState.maxValue) {
        if (scrollState.maxValue > 0 && scrollState.value >= scrollState.maxValue - 100) {
            // 接近底部
            if (hasMore && !isDdrLoading) {
                // Skipped while a load is running or when the model reports no more pages, which
                // keeps repeated scroll events near the bottom from stacking requests.
                measurementUserDeviceRecordModel.loadMoreDeviceRecord(
                    userIndex.deviceType,
                    userIndex.userIndexId.toInt(),
                    userIndex.userMeasurementId.toInt(),
                    userIndex.sceneId.toInt(),
                    10
                )
            }
        }
    }
    // pullRefresh sits on the outer Box so the indicator can overlay the scrolling Column.
    Box(Modifier
        .fillMaxSize()
        .pullRefresh(pullRefreshState)) {
        // The whole page, list included, scrolls in one Column rather than a lazy list, so every
        // loaded record is composed; its scrollState drives the load-more effect.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.new_main_bg))
                .statusBarsPadding()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 顶部标题和返回按钮
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // A private interaction source with indication = null gives the back button no
                // ripple.
                val backSource = remember { MutableInteractionSource() }
                // weight(1f) here and on the trailing Spacer split the leftover width equally,
                // centering the title, whose width is capped at 200dp.
                Box(modifier = Modifier
                    .size(30.dp)
                    .weight(1f)
                    .clickable(
                        interactionSource = backSource,
                        indication = null,
                        onClick =  onBackClick
                    )) {
                    Image(
                        modifier = Modifier
                            .size(30.dp)
                            .shadow(
                                elevation = 3.dp,
                                shape = RoundedCornerShape(6.dp),
                                ambientColor = Color.Black.copy(alpha = 0.3f),
                                spotColor = Color.Black.copy(alpha = 0.3f)
                            ),
                        painter = painterResource(R.mipmap.ic_message_1),
                        contentDescription = "返回"
                    )
                }
                Text(
                    text = stringResource(R.string.device_record_title),
                    modifier = Modifier
                        .widthIn(0.dp, 200.dp)
                        .align(Alignment.CenterVertically),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.weight(1f))
            }

            // 折线图（呼吸机不显示）
            if (!(deviceInfo.deviceType == DeviceType.VENTILATOR)){
                // The chart title and card are shown for every device type except VENTILATOR.
                Text(
                    text = stringResource(R.string.health_record_chart_title),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black

                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)
                        .align(Alignment.CenterHorizontally)
                        .shadow(
                            elevation = 3.dp,
                            shape = RoundedCornerShape(16.dp),
                            ambientColor = Color.Black.copy(alpha = 0.3f),
                            spotColor = Color.Black.copy(alpha = 0.3f)
                        )
                        .background(
                            color = colorResource(id = R.color.new_card_bg),
                            shape = RoundedCornerShape(16.dp)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Spacer(Modifier.height(8.dp))
                    // 图表
                    if (isDdrLoading) {
                        // Loading takes precedence over an error, and an error over the chart.
                        LoadingState()
                    } else if (ddrError != null) {
                        // ddrError is a delegated local, so it cannot be smart-cast after the null
                        // check above; !! restates that check.
                        ErrorState(message = ddrError!!, modifier = Modifier.fillMaxWidth())
                    } else {
                        // 根据设备类型计算 range
                        val yrange = LineChartUtils.getYRange(deviceInfo.deviceType, info)
                        // The y-range comes from the device type and the same settings the chart
                        // receives, e.g. the thermal patch or thermometer limits read above.
                        DeviceDisplay(deviceType = deviceInfo.deviceType, settingInfo = info, lineChart = lineChartRecord, yRange = yrange)
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
            // 列表（采用列表展示）
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
            ) {
                // The list gets the same loading and error state as the chart, so both reflect one
                // request; recordLastPage receives hasMore unchanged, and onViewReport pairs the
                // tapped record with this screen's settings.
                AllRecords(
                    isRecord = false,
                    deviceType = deviceInfo.deviceType,
                    dataList = allRecord,
                    isLoading = isDdrLoading,
                    recordError = ddrError,
                    recordLastPage = hasMore,
                    settingInfo = info,
                    onViewReport = { onViewReportClick(it, info) }
                )
            }
        }
        // Drawn after the Column so it sits on top at top center, shown while isRefreshing is
        // true.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = colorResource(R.color.new_theme_purple)
        )
    }
}
