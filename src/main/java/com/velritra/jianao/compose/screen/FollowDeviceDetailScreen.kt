/*
 * Composes the detail screen for a followed device on top of a FollowDeviceDetailModel that is
 * built once and read through its state flows. LaunchedEffects keyed on those states do the
 * loading: the first ten records on entry, a reload on pull-to-refresh and the next page when the
 * scroll nears the bottom. For thermal patches it also polls realtime data every ten seconds for
 * the device shown in a pager, and the pager and the model's selected index are kept in step both
 * ways. Unbinding sets a pending flag before calling the model, so a later effect can react once
 * that request ends without error. The settings sheet clones the setting info, changes one field
 * and saves it through saveSetting, turning picked Fahrenheit values back into Celsius first.
 */
package com.velritra.jianao.compose.screen

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.velritra.jianao.R
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.LineChartOfTheLast7Times
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo
import com.velritra.jianao.api.entity.pojo.newPojo.FollowIndices
import com.velritra.jianao.api.entity.pojo.newPojo.UserFollows
import com.velritra.jianao.compose.constant.DeviceStatus
import com.velritra.jianao.compose.constant.DeviceType
import com.velritra.jianao.compose.constant.RecentRecordInfo
import com.velritra.jianao.compose.constant.getNameByDeviceStatus
import com.velritra.jianao.compose.constant.parseDeviceType
import com.velritra.jianao.compose.model.FollowDeviceDetailModel
import com.velritra.jianao.compose.parser.ParsedBleData
import com.velritra.jianao.compose.parser.TemperatureData
import com.velritra.jianao.compose.screen.component.ConfirmDialog
import com.velritra.jianao.compose.screen.component.EmptyState
import com.velritra.jianao.compose.screen.component.ErrorState
import com.velritra.jianao.compose.screen.component.HistoryLineChart
import com.velritra.jianao.compose.screen.component.LoadingState
import com.velritra.jianao.compose.screen.component.RealTimeLineChart
import com.velritra.jianao.compose.screen.component.SettingToggleRow
import com.velritra.jianao.compose.screen.component.SettingValueRow
import com.velritra.jianao.compose.screen.component.TemperatureDDashboard
import com.velritra.jianao.compose.screen.component.TemperaturePickerBottomSheet
import com.velritra.jianao.compose.state.LineChartUtils
import com.velritra.jianao.compose.state.parseChartPoints
import com.velritra.jianao.compose.t31helper.TemperatureUnitHelper
import com.velritra.jianao.utils.ShareCodeUtils
import kotlin.collections.emptyList
import kotlin.collections.getOrNull
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import com.velritra.jianao.utils.AppContainer

// Lays out the history line chart of a followed device inside a padded box, followed by a spacer.
@Composable
fun DeviceDisplay(deviceType: DeviceType, settingInfo: TemptureTieSettingInfo, lineChart: LineChartOfTheLast7Times, yRange: ClosedFloatingPointRange<Float>) {
    // The horizontal padding is narrower than the 16 dp card padding around it, so the chart fills
    // most of the card; the caller passes in the y range, which it gets from
    // LineChartUtils.getYRange for the device type and settings.
    Box(modifier = Modifier.padding(horizontal = 8.dp)) {
        Column {
            // The height is fixed at 200 dp, the same as the realtime chart in T31Display, so both
            // charts on a thermal patch screen line up in size.
            HistoryLineChart(
                deviceType = deviceType,
                unit = settingInfo.unit.toInt(),
                lineDataList = lineChart,
                ylabelRange = yRange,
                modifier = Modifier.fillMaxWidth().height(200.dp)
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * userFollows supplies the follow id and the measurement id, and followIndices supplies the follow
 * index id and the device type; each id goes through toInt() before every model call, so the load,
 * refresh, load-more and polling calls all send the same three ids in the same order.
 */
@SuppressLint("UnrememberedMutableState")
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun FollowDeviceDetailScreen(
    userFollows: UserFollows,
    followIndices: FollowIndices,
    navigateToReport: (RecentRecordInfo, TemptureTieSettingInfo) -> Unit,
    onBack: () -> Unit,
    onOpenSettings: () -> Unit = {}
) {
    // ==================== Model ====================
    val context = LocalContext.current
    // Built once per composition and never rebuilt, so the model and its API client live until
    // this screen leaves composition, where the DisposableEffect below clears its realtime data.
    val followDeviceDetailModel = remember {
        val httpApi = AppContainer.repositoryManager(context)
        val pubModel = PubModel(httpApi)
        FollowDeviceDetailModel(context, pubModel)
    }
    // Parsed once from followIndices with no remember key, and nothing below assigns it, so the
    // device type stays as first parsed even if a different followIndices arrives on
    // recomposition.
    val deviceType = remember { mutableStateOf(parseDeviceType(followIndices.deviceType)) }
    // ==================== 从 Model 收集状态 ====================
    val settingInfo by followDeviceDetailModel.followSettingInfo.collectAsState()
    // These are State objects read through .value; each read during composition subscribes the
    // screen, so a new value from the model recomposes the parts that read it.
    val hasMore = followDeviceDetailModel.hasMore.collectAsState()
    val lineChartRecords = followDeviceDetailModel.lineChartRecord.collectAsState()
    val allRecords = followDeviceDetailModel.allRecord.collectAsState()
    val isRealtimeData = followDeviceDetailModel.isRealtimeData.collectAsState()
    val currentRealtimeData = followDeviceDetailModel.currentRealtimeData.collectAsState()
    val realtimeDataMap = followDeviceDetailModel.realtimeDataMap.collectAsState()
    val userIndexList = followDeviceDetailModel.userIndexList.collectAsState()
    val selectedDeviceIndex = followDeviceDetailModel.selectedDeviceIndex.collectAsState()

    // The Fd pair covers loading the follow detail and records, and the Rd pair covers the remove
    // request; both gate the UI, load-more and the unbind effect below.
    val isFdLoading = followDeviceDetailModel.isFdLoading.collectAsState()
    val fdError = followDeviceDetailModel.fdError.collectAsState()
    val isRdLoading = followDeviceDetailModel.isRdLoading.collectAsState()
    val rdError = followDeviceDetailModel.rdError.collectAsState()

    val scrollState = androidx.compose.foundation.rememberScrollState()

    // 下拉刷新状态
    var isRefreshing = remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing.value,
        onRefresh = {
            isRefreshing.value = true
        }
    )
    // expanded opens the top-right menu popup, and the two show flags open the unbind dialog and
    // the settings sheet; pendingUnbind is true only between a confirmed unbind and the end of
    // that remove request.
    val expanded = remember { mutableStateOf(false) }
    val showUnbindDialog = remember { mutableStateOf(false) }
    val showSettingBottomSheet = remember { mutableStateOf(false) }
    val pendingUnbind = remember { mutableStateOf(false) }
    // coerceAtLeast(0) never changes a size, so this can be 0, while the pager below is always
    // given at least one page; with 3 devices both are 3, with none pageCount is 0 and the pager
    // still has 1 page, but the UI hides the device card because pageCount is 0.
    val pageCount = userIndexList.value.size.coerceAtLeast(0)
    val pagerState = rememberPagerState(pageCount = { userIndexList.value.size.coerceAtLeast(1) })
    val currentPage = selectedDeviceIndex.value
    // Model to pager: when the model picks a different device index, the pager animates to it; the
    // check skips the scroll when the pager is already on that page, for example after the user
    // swiped there.
    LaunchedEffect(key1 = currentPage) {
        if (pagerState.currentPage != selectedDeviceIndex.value) {
            pagerState.animateScrollToPage(selectedDeviceIndex.value)
        }
    }
    // Pager to model: a swipe tells the model the new page along with the measurement id; the
    // guard skips the call when the model already holds that index, so the animated scroll from
    // the effect above does not call selectDevice again and the two effects do not ping-pong.
    LaunchedEffect(key1 = pagerState.currentPage) {
        if (selectedDeviceIndex.value != pagerState.currentPage) {
            followDeviceDetailModel.selectDevice(pagerState.currentPage, userFollows.userMeasurementId.toInt())
        }
    }
    LaunchedEffect(isRefreshing.value) {
        if (isRefreshing.value) {
            // A refresh reloads from the first page with a page size of 10, the same call the
            // entry effect makes, so the records shown after a refresh come from that fresh load.
            followDeviceDetailModel.loadFollowDeviceDetail(
                userFollows.userFollowId.toInt(),
                followIndices.userFollowIndexId.toInt(),
                userFollows.userMeasurementId.toInt(),
                10
            )
            // 刷新完成后重置状态
            isRefreshing.value = false
        }
    }
    // Keyed on both the remove loading flag and its error, so it runs again each time the remove
    // request moves on; pendingUnbind limits it to requests started from the confirm button.
    LaunchedEffect(isRdLoading.value, rdError.value) {
        // The flag is cleared as soon as loading ends, whatever the result, so a failed attempt
        // needs a new confirm before this effect acts again.
        if (pendingUnbind.value && !isRdLoading.value) {
            pendingUnbind.value = false
            // 只在没有错误时才解绑成功
            if (rdError.value == null) {
                // Only on success: the stored confirmed share code is dropped, the dialog is
                // closed, the settings callback runs and then the screen goes back, in that order;
                // on error the dialog stays open and shows rdError.
                ShareCodeUtils.removeConfirmedCode(context)
                showUnbindDialog.value = false
                onOpenSettings()
                onBack()
            }
        }
    }
    // ==================== 生命周期管理 ====================
    LaunchedEffect(userFollows, followIndices) {
        // Realtime mode is turned on before the first load for thermal patches, which also meets
        // the first condition of the polling effect below.
        if (deviceType.value == DeviceType.THERMAL_PATCH) {
            followDeviceDetailModel.updateIsRealtimeData(true)
        }
        followDeviceDetailModel.loadFollowDeviceDetail(
            userFollows.userFollowId.toInt(),
            followIndices.userFollowIndexId.toInt(),
            userFollows.userMeasurementId.toInt(),
            10
        )
    }
    // 实时数据轮询（T31 专用）
    LaunchedEffect(isRealtimeData.value, selectedDeviceIndex.value, userIndexList.value) {
        // deviceType is not a key here, but it is never reassigned, so the check has the same
        // result every time this runs.
        if (isRealtimeData.value && deviceType.value == DeviceType.THERMAL_PATCH) {
            // Runs until the effect is cancelled, which happens when the realtime flag, the
            // selected index or the device list changes (a fresh loop starts with the new values)
            // or when the screen leaves composition.
            while (true) {
                val selectedUserIndexId = followDeviceDetailModel.selectedUserIndexId
                // -1 means the model has no selected device yet; that pass skips the request but
                // still waits and checks again, so polling starts by itself once a device is
                // selected.
                if (selectedUserIndexId != -1) {
                    followDeviceDetailModel.gatFollowDeviceRealtimeData(
                        userFollows.userFollowId.toInt(),
                        followIndices.userFollowIndexId.toInt(),
                        userFollows.userMeasurementId.toInt(),
                        selectedUserIndexId
                    )
                }
                // Waits 10000 ms, so a device is fetched about every ten seconds plus the time the
                // request takes.
                delay(10000)
            }
        }
    }

    // Unit key: the realtime data is cleared only when this screen leaves composition, not on recomposition.
    DisposableEffect(Unit) {
        onDispose {
            followDeviceDetailModel.updateIsRealtimeData(false)
            followDeviceDetailModel.clearRealtimeData()
        }
    }
    // 加载更多
    LaunchedEffect(
        scrollState.value,
        scrollState.maxValue
    ) {
        // This runs again on every scroll position change; maxValue > 0 stops content shorter than
        // the screen from loading, and the 100 px margin loads early: with maxValue 1500 a value
        // of 1400 loads and 1399 does not.
        if (
            scrollState.maxValue > 0
            && scrollState.value >= scrollState.maxValue - 100
            && hasMore.value
            && !isFdLoading.value
            && fdError.value == null
        ) {
            // The isFdLoading check above keeps several scroll events from starting overlapping
            // page loads, and the fdError check stops automatic paging after a failure until
            // fdError is null again.
            followDeviceDetailModel.loadMoreFollowDetailData(
                userFollows.userFollowId.toInt(),
                followIndices.userFollowIndexId.toInt(),
                userFollows.userMeasurementId.toInt(),
                10
            )
        }
    }

    // ==================== UI 层 ====================
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        // The whole page is one scrolling column, so the load-more effect measures the distance to
        // the bottom of all content, the record list included.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.new_main_bg))
                .statusBarsPadding()
                .verticalScroll(scrollState)
        ) {
            // 顶部导航
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // With weight(1f) this box takes half of the row's free width, matching the
                // weighted spacer after the title, so the title sits near the middle; indication =
                // null turns off the ripple on the back tap.
                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .weight(1f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onBack() },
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
                            )
                    )
                }
                // This fixed 32 dp gap on the left is roughly balanced by the 30 dp menu icon on
                // the right of the title.
                Spacer(modifier = Modifier.width(32.dp))
                // 居中标题
                Text(
                    text = stringResource(R.string.followed_device_detail_title),
                    modifier = Modifier
                        .widthIn(0.dp, 200.dp)
                        .align(Alignment.CenterVertically),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.weight(1f))
                // The Box is the anchor for the popup, so Alignment.TopEnd places the menu against
                // the icon's right edge and not the screen's.
                Box {
                    Image(
                        painter = painterResource(R.mipmap.ic_paixu),
                        contentDescription = "more",
                        colorFilter = ColorFilter.tint(Color.Gray),
                        modifier = Modifier
                            .size(30.dp)
                            .clickable {
                                expanded.value = true
                            }
                    )
                    val density = LocalDensity.current

                    // 菜单弹窗
                    if (expanded.value) {
                        // The 30 dp offset matches the icon size, converted to pixels with the
                        // current density, so the menu opens just below the icon; a focusable
                        // popup sends outside taps and back presses to onDismissRequest.
                        Popup(
                            alignment = Alignment.TopEnd,
                            offset = IntOffset(0, with(density) { 30.dp.roundToPx() }),
                            onDismissRequest = { expanded.value = false },
                            properties = PopupProperties(focusable = true)
                        ) {
                            Surface(
                                shape = RoundedCornerShape(12.dp),
                                color = Color.White,
                                elevation = 4.dp,
                                modifier = Modifier.width(120.dp)
                            ) {
                                Column {
                                    Text(
                                        text = stringResource(R.string.dropdown_menu_setting),
                                        Modifier.fillMaxWidth().clickable {
                                            expanded.value = false
                                            // This toggles the flag; since the menu closes first
                                            // and the sheet's own dismiss sets it false, in
                                            // practice it opens the sheet.
                                            showSettingBottomSheet.value = !showSettingBottomSheet.value
                                        }.padding(8.dp)
                                    )
                                    Text(
                                        text = stringResource(R.string.dropdown_menu_unbind),
                                        Modifier.fillMaxWidth().clickable {
                                            expanded.value = false
                                            // Only shows ConfirmDialog; no remove request is sent
                                            // until the dialog's confirm.
                                            showUnbindDialog.value = true
                                        }.padding(8.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // The section title depends on the device type: thermal patches show the line chart
            // title only when the model has devices, the measuring devices always show the record
            // chart title, and unknown types show none.
            when (deviceType.value) {
                DeviceType.THERMAL_PATCH -> {
                    // T31
                    if (pageCount > 0) {
                        Text(
                            text = stringResource(R.string.health_target_device_info_line_chart),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color.Black
                        )
                    }
                }

                DeviceType.THERMOMETER,
                DeviceType.BLOOD_PRESSURE, DeviceType.OXIMETER, DeviceType.VENTILATOR -> {
                    Text(
                        text = stringResource(R.string.health_record_chart_title),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.Black
                    )
                }
                DeviceType.UNKNOWN -> {}
                else -> {}
            }

            // The card depends on the model's device list for every device type, so a thermometer
            // or oximeter with an empty userIndexList shows no chart card either, even though its
            // chart comes from lineChartRecords.
            if (pageCount > 0) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .align(Alignment.CenterHorizontally)
                        .shadow(
                            elevation = 3.dp,
                            shape = RoundedCornerShape(16.dp),
                            ambientColor = Color.Black.copy(alpha = 0.3f),
                            spotColor = Color.Black.copy(alpha = 0.3f)
                        )
                        .background(colorResource(R.color.new_card_bg), RoundedCornerShape(16.dp))
                ) {
                    // The 8 dp top spacer and the 16 dp bottom spacer below give the card content
                    // its vertical padding, since the card itself has none inside.
                    Spacer(modifier = Modifier.height(8.dp))
                    when (deviceType.value) {
                        DeviceType.THERMAL_PATCH -> {
                            // 当前设备
                            val currentDevice = userIndexList.value.getOrNull(pagerState.currentPage)
                            // Online when the device reports isOnline == 1 or any realtime data is
                            // held; a device with isOnline 0 but three current samples is shown
                            // online.
                            val isOnline = currentDevice?.isOnline == 1 || currentRealtimeData.value.isNotEmpty()

                            // 设备状态栏
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // Pages are zero-based, so the second of three devices shows
                                // "2/3".
                                Text(
                                    "${pagerState.currentPage + 1}/$pageCount",
                                    fontSize = 14.sp,
                                    color = colorResource(id = R.color.new_theme_purple),
                                    fontWeight = FontWeight.Bold
                                )
                                // Falls back to the default remark text both when the remark is
                                // null and when it is empty.
                                Text(
                                    text = currentDevice?.remark?.takeIf { it.isNotEmpty() } ?: stringResource(
                                        R.string.friends_remark_name_default
                                    ),
                                    modifier = Modifier.padding(start = 24.dp),
                                    color = Color.Gray,
                                    fontSize = 13.sp
                                )
                                Row(
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // 在线状态指示器
                                    Box(
                                        modifier = Modifier
                                            .size(8.dp)
                                            .background(
                                                if (isOnline) colorResource(id = R.color.new_success_green).copy(alpha = 0.6f) else colorResource(
                                                    id = R.color.new_text_gray_2
                                                ), RoundedCornerShape(4.dp)
                                            )
                                    )
                                    // The status text and the dot colour are driven by the same
                                    // isOnline value, so they always agree.
                                    Text(
                                        text = getNameByDeviceStatus(
                                            context, if (isOnline) DeviceStatus.ONLINE else DeviceStatus.OFFLINE
                                        ),
                                        modifier = Modifier.padding(start = 4.dp),
                                        color = Color.Gray,
                                        fontSize = 12.sp
                                    )
                                }
                            }
                            // Each page builds its own data from realtimeDataMap by that page's
                            // userIndexId, so pages next to the current one keep their last
                            // fetched data, since polling only fetches the selected device.
                            HorizontalPager(
                                state = pagerState,
                                modifier = Modifier.fillMaxWidth()
                            ) { page ->
                                val userIndex = userIndexList.value.getOrNull(page)?.userIndexId ?: -1;
                                // -1 marks a page with no device, and a device with no entry in
                                // the map also gets an empty list; T31Display then shows a
                                // temperature of 0.
                                val records = if (userIndex != -1) realtimeDataMap.value.get(userIndex)
                                    ?: emptyList() else emptyList()
                                T31Display(
                                    context,
                                    deviceType.value,
                                    settingInfo,
                                    records,
                                )
                            }
                            // The dots only appear when there are at least two devices; a single
                            // device shows just the "1/1" counter.
                            if (pageCount > 1) {
                                PageIndicator(
                                    pageCount = pageCount, currentPage = pagerState.currentPage,
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .padding(top = 8.dp, bottom = 4.dp)
                                )
                            }
                        }
                        // ========== 温度仪、电子血压计、血氧仪 ==========
                        DeviceType.THERMOMETER,
                        DeviceType.BLOOD_PRESSURE, DeviceType.OXIMETER, DeviceType.VENTILATOR -> {
                            // Loading wins over an error and an error over the chart, so a stale
                            // chart is never shown while a reload is running.
                            when {
                                isFdLoading.value -> LoadingState()
                                fdError.value != null -> ErrorState(
                                    errorMsg = fdError.value!!, modifier = Modifier.fillMaxWidth()
                                )
                                else -> DeviceDisplay(
                                    deviceType = deviceType.value,
                                    settingInfo = settingInfo,
                                    lineChart = lineChartRecords.value,
                                    yRange = LineChartUtils.getYRange(deviceType.value, settingInfo)
                                )
                            }
                        }
                        // EmptyState is only reached when the model's device list is non-empty,
                        // because the whole card is inside the pageCount check.
                        DeviceType.UNKNOWN -> EmptyState()
                        else -> {}
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
            // Thermal patches get the history chart in a second card under the realtime pager; the
            // other device types already showed it inside the first card.
            if (deviceType.value == DeviceType.THERMAL_PATCH) {
                Text(
                    text = stringResource(R.string.health_record_chart_title),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .shadow(
                            elevation = 3.dp,
                            shape = RoundedCornerShape(16.dp),
                            ambientColor = Color.Black.copy(alpha = 0.3f),
                            spotColor = Color.Black.copy(alpha = 0.3f)
                        )
                        .background(colorResource(R.color.new_card_bg), RoundedCornerShape(16.dp))
                ) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // Uses the same loading, error and chart order as the non-patch branch, so
                    // both kinds of device show the history chart the same way.
                    when {
                        isFdLoading.value -> LoadingState()
                        fdError.value != null -> ErrorState(
                            errorMsg = fdError.value!!, modifier = Modifier.fillMaxWidth()
                        )
                        else -> DeviceDisplay(
                            deviceType = deviceType.value,
                            settingInfo = settingInfo,
                            lineChart = lineChartRecords.value,
                            yRange = LineChartUtils.getYRange(deviceType.value, settingInfo)
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }

            // The record list sits inside the scrolling column, so reaching its end is what
            // triggers the load-more effect.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
            ) {
                // hasMore is passed in as recordLastPage, and each report request sends the chosen
                // record together with the settingInfo current at that moment.
                AllRecords( isRecord = false,
                    deviceType = deviceType.value,
                    dataList = allRecords.value,
                    isLoading = isFdLoading.value,
                    recordError = fdError.value,
                    recordLastPage = hasMore.value,
                    settingInfo = settingInfo,
                    onViewReport = { itemValues -> navigateToReport(itemValues, settingInfo) })
            }
        }
        // 下拉刷新指示器
        PullRefreshIndicator(
            refreshing = isRefreshing.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = colorResource(R.color.new_theme_purple)
        )

        // The dialog is always composed and shown through showDialog; onConfirm raises
        // pendingUnbind before calling removeFollowDevice, so the completion effect already sees
        // the flag when the model's loading state changes.
        ConfirmDialog(
            showDialog = showUnbindDialog.value,
            message = stringResource(R.string.friends_unfollow_dialog_instruction),
            isLoading = isRdLoading.value,
            error = rdError.value,
            onDismiss = {
                showUnbindDialog.value = false
            },
            onConfirm = {
                pendingUnbind.value = true
                followDeviceDetailModel.removeFollowDevice(followIndices.userFollowIndexId.toInt())
            })
        // Composed last in the Box, so its scrim and sheet draw above the page and the refresh
        // indicator.
        SettingBottomSheet(
            showSettingBottomSheet.value,
            deviceType = deviceType.value,
            followDeviceDetailModel = followDeviceDetailModel,
            settingInfo = settingInfo,
            onDismiss = { showSettingBottomSheet.value = false }
        )
    }
}

/**
 * 页面圆点指示器，当前页显示为加宽的圆角条
 */
@Composable
fun PageIndicator(
    pageCount: Int,
    currentPage: Int,
    modifier: Modifier = Modifier,
    activeColor: Color = colorResource(R.color.new_theme_purple),
    inactiveColor: Color = colorResource(R.color.new_text_gray_2)
) {
    // The current page draws as a 16 by 6 dp bar and the others as 6 by 6 dp dots, 6 dp apart; for
    // 3 pages with currentPage 1 the widths are 6, 16 and 6 dp, and a currentPage outside 0 until
    // pageCount draws no wide bar.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        (0 until pageCount).forEach { index ->
            Box(
                modifier = Modifier
                    .size(if (index == currentPage) 16.dp else 6.dp, 6.dp)
                    .background(
                        color = if (index == currentPage) activeColor else inactiveColor,
                        shape = RoundedCornerShape(3.dp)
                    )
            )
        }
    }
}

// Bottom sheet for the temperature paste settings: unit, high/low temperature alarms and tone.
@Composable
fun SettingBottomSheet(
    showSettingBottomSheet: Boolean,
    deviceType: DeviceType,
    followDeviceDetailModel: FollowDeviceDetailModel,
    settingInfo: TemptureTieSettingInfo,
    onDismiss: () -> Unit = {}
) {
    // When hidden it returns before any remember call, so the local values below are dropped and
    // read again from settingInfo each time the sheet opens.
    if (!showSettingBottomSheet) return

    var showGwPicker by remember { mutableStateOf(false) }
    var showDwPicker by remember { mutableStateOf(false) }
    // The high and low thresholds are held in Celsius, as stored in gwsz and dwsz; the pickers
    // write the new Celsius value here, so the rows show it without waiting for settingInfo to
    // change.
    val heightT = remember { mutableFloatStateOf(settingInfo.gwsz.toFloat()) }
    val lowT = remember { mutableFloatStateOf(settingInfo.dwsz.toFloat()) }
    // Local copy of the unit, so the unit switch moves as soon as it is tapped; the pickers below
    // treat 1 as Fahrenheit.
    val unitS = remember { mutableIntStateOf(settingInfo.unit) }

    // The half-transparent scrim closes the sheet when tapped; the sheet's own empty clickable
    // takes taps on the sheet so they do not reach the scrim.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onDismiss() }
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
            ) {
                Text(
                    text = stringResource(R.string.health_target_body_temperature_paste_setting_title),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // A close glyph that calls the same onDismiss as the scrim, with no ripple.
                Text(
                    text = "\u2715",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onDismiss() },
                    color = Color.Gray,
                    fontSize = 16.sp
                )
            }

            Divider(color = Color(0xFFEEEEEE), thickness = 0.5.dp)

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                // The switch is on when the unit is 0; it reads the local unitS, while the rows
                // below still format with settingInfo.unit until the saved settings come back.
                SettingToggleRow(
                    stringResource(R.string.health_target_body_temperature_paste_setting_unit),
                    "\u2109",
                    "\u2103",
                    unitS.intValue == 0
                ) { checked ->
                    val info = with(TemperatureUnitHelper) { settingInfo.clone() }
                    // Turning the switch off gives unit 1 and on gives unit 0; the clone means
                    // settingInfo itself is not changed before it is saved.
                    val unit = if (!checked) 1 else 0
                    info.unit = unit
                    unitS.intValue = unit
                    saveSetting(followDeviceDetailModel, info)
                }

                // Only thermal patches get the alarm thresholds and the tone switch; other device
                // types see just the unit row.
                if (deviceType == DeviceType.THERMAL_PATCH) {
                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = Color(0xFFEEEEEE),
                        thickness = 0.5.dp
                    )
                    // Shows the held Celsius threshold through formatTemp in the stored unit, and
                    // tapping opens the high threshold picker below.
                    SettingValueRow(
                        stringResource(R.string.health_target_body_temperature_paste_setting_high_temperature),
                        TemperatureUnitHelper.formatTemp(heightT.floatValue, settingInfo.unit) +
                            TemperatureUnitHelper.getUnitSymbol(settingInfo.unit)
                    ) { showGwPicker = true }

                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = Color(0xFFEEEEEE),
                        thickness = 0.5.dp
                    )
                    SettingValueRow(
                        stringResource(R.string.health_target_body_temperature_paste_setting_low_temperature),
                        TemperatureUnitHelper.formatTemp(lowT.floatValue, settingInfo.unit) +
                            TemperatureUnitHelper.getUnitSymbol(settingInfo.unit)
                    ) { showDwPicker = true }

                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = Color(0xFFEEEEEE),
                        thickness = 0.5.dp
                    )
                    // The tone switch has no local state, so it shows what settingInfo holds; a
                    // null isOpenRemind reads as off.
                    val isOpenRemind = settingInfo.isOpenRemind
                    // On writes 0 and off writes 1, the reverse of the usual true-to-1 mapping and
                    // the same way round as the read above.
                    SettingToggleRow(
                        stringResource(R.string.health_target_body_temperature_paste_setting_tone),
                        stringResource(R.string.health_target_body_temperature_paste_setting_tone_off),
                        stringResource(R.string.health_target_body_temperature_paste_setting_tone_on),
                        isOpenRemind != null && isOpenRemind == 0
                    ) { checked ->
                        val info = with(TemperatureUnitHelper) { settingInfo.clone() }
                        info.isOpenRemind = if (checked) 0 else 1
                        saveSetting(followDeviceDetailModel, info)
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    if (showGwPicker) {
        // The picker range and its starting value are the 20 to 45 Celsius bounds and the stored
        // gwsz, converted with cToF and rounded to whole degrees when the unit is 1.
        val isFahrenheit = settingInfo.unit == 1
        TemperaturePickerBottomSheet(
            stringResource(R.string.health_target_body_temperature_paste_setting_high_temperature_title),
            if (isFahrenheit) TemperatureUnitHelper.cToF(20.0f).roundToInt() else 20,
            if (isFahrenheit) TemperatureUnitHelper.cToF(45.0f).roundToInt() else 45,
            if (isFahrenheit) TemperatureUnitHelper.cToF(settingInfo.gwsz.toFloat()) else settingInfo.gwsz.toFloat(),
            TemperatureUnitHelper.getUnitSymbol(settingInfo.unit),
            { showGwPicker = false }
        ) { picked ->
            // The picker works in the displayed unit; settings are stored in Celsius.
            var celsius = picked
            // Without this step a Fahrenheit pick such as 100 would be stored as 100 Celsius.
            if (isFahrenheit) {
                celsius = TemperatureUnitHelper.fToC(picked)
            }
            // The clone is taken from settingInfo, not from the local values, so fields changed
            // elsewhere in this sheet but not yet returned by the model are not included.
            val info = with(TemperatureUnitHelper) { settingInfo.clone() }
            info.gwsz = celsius
            saveSetting(followDeviceDetailModel, info)
            // Set after the save so the row shows the Celsius value just chosen; closing the
            // picker here means a second pick needs another tap on the row.
            heightT.floatValue = celsius
            showGwPicker = false
        }
    }

    // Same flow as the high threshold picker, over the same 20 to 45 Celsius range, but it writes
    // dwsz and the local low value.
    if (showDwPicker) {
        val isFahrenheit = settingInfo.unit == 1
        TemperaturePickerBottomSheet(
            stringResource(R.string.health_target_body_temperature_paste_setting_low_temperature_title),
            if (isFahrenheit) TemperatureUnitHelper.cToF(20.0f).roundToInt() else 20,
            if (isFahrenheit) TemperatureUnitHelper.cToF(45.0f).roundToInt() else 45,
            if (isFahrenheit) TemperatureUnitHelper.cToF(settingInfo.dwsz.toFloat()) else settingInfo.dwsz.toFloat(),
            TemperatureUnitHelper.getUnitSymbol(settingInfo.unit),
            { showDwPicker = false }
        ) { picked ->
            var celsius = picked
            if (isFahrenheit) {
                celsius = TemperatureUnitHelper.fToC(picked)
            }
            val info = with(TemperatureUnitHelper) { settingInfo.clone() }
            info.dwsz = celsius
            saveSetting(followDeviceDetailModel, info)
            lowT.floatValue = celsius
            showDwPicker = false
        }
    }
}

/** 温度盘显示页 */
@Composable
fun T31Display(
    context: Context,
    deviceType: DeviceType,
    settingInfo: TemptureTieSettingInfo,
    realtimeData: List<ParsedBleData>
) {
    // Chart points are rebuilt only when the data list, the device type or the unit changes, not
    // on every recomposition of the page.
    val chartPoints = remember(realtimeData, deviceType, settingInfo.unit) {
        parseChartPoints(deviceType, realtimeData, settingInfo.unit)
    }

    // Keyed on the whole settingInfo rather than only the unit, since getYRange receives the full
    // settings.
    val yRange = remember(deviceType, settingInfo, realtimeData) {
        LineChartUtils.getYRange(deviceType, settingInfo, realtimeData)
    }
    // Remembered in each pager page, so every device page keeps its own time span, starting at 1
    // minute, until the chart's time span callback changes it.
    var intervalMinutes by remember { mutableLongStateOf(1L) }
    val lineColor = colorResource(R.color.new_theme_purple)
    val lineLabel = LineChartUtils.getLineLabel(context, deviceType)

    // Takes the newest sample by timestamp; an empty list, or a newest sample that is not
    // TemperatureData, gives 0f.
    val temperature = realtimeData.maxByOrNull { it.timestamp }.let {
        (it as? TemperatureData)?.temperature ?: 0f
    }

    // 计算百分比（将 25~45 度映射到 0~1）
    val progress = (temperature - 25f) / 20f
    // Tweens to the new clamped value over 1000 ms; 37 degrees gives (37 - 25) / 20 = 0.6, while
    // 20 gives -0.25 and 50 gives 1.25, which are clamped to 0 and 1.
    val animatedProgress by animateFloatAsState(
        targetValue = progress.coerceIn(0f, 1f),
        animationSpec = tween(1000)
    )

    Box(modifier = Modifier.padding(horizontal = 8.dp)) {
        Column {
            // The dashboard gets the raw latest temperature along with the animated fraction, so
            // the number updates at once while the gauge moves smoothly.
            TemperatureDDashboard(
                currentTemp = temperature,
                progress = animatedProgress,
                settingInfo = settingInfo
            )

             // lineLabel is used both as the series name and as the value suffix, and the unit
             // passed in is the stored settingInfo.unit.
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

/** Keeps a changed follow setting and marks it as the user's own, so it wins over the record's thresholds from now on. */
private fun saveSetting(model: FollowDeviceDetailModel, info: TemptureTieSettingInfo) {
    // All four setting controls in the sheet call this, each with a clone of settingInfo that has
    // one field changed, and the save is made before updateIsSetting is called.
    model.saveMyFollowSettingInfo(info)
    model.updateIsSetting(true)
}
