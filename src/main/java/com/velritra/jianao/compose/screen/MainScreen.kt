/*
 * Builds the app's home screen: a header with the avatar, name, unread-message badge and an add
 * button, a body that switches between three tab screens, a bottom tab bar, and the dialogs those
 * tabs open. selectedTab picks the tab: 0 is RelativesScreen, 1 is HealthScreen and 2 is MyScreen.
 * Each flow read from MainViewModel is collected as Compose state. Screen-local flags and targets
 * are held in remember, and navigation is handed to the caller through the callback parameters.
 * The first composition refreshes the notification count and checks the app version. When
 * appUpdateInfo becomes non-null, the update dialog is shown until dismissAppUpdate is called.
 */
package com.velritra.jianao.compose.screen

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.velritra.jianao.R
import com.velritra.jianao.utils.ShareCodeUtils
import com.velritra.jianao.api.entity.pojo.User
import com.velritra.jianao.api.entity.pojo.newPojo.UserFollows
import com.velritra.jianao.api.entity.pojo.newPojo.FollowIndices
import com.velritra.jianao.compose.constant.RecentRecordInfo
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.activity.CustomCaptureActivity
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.model.MainViewModel
import com.velritra.jianao.compose.screen.component.ConfirmDialog
import com.velritra.jianao.compose.screen.component.FollowUserSettingBottomSheet
import com.velritra.jianao.compose.screen.component.LoadingState
import com.velritra.jianao.compose.screen.component.UpdateDialog
import kotlin.Pair

/**
 * 主页
 */
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun MainScreen(
    mainViewModel: MainViewModel,
    user: User = VelritraApplication.getInstance().user,
    selectedTab: MutableIntState = remember { mutableIntStateOf(1) },
    onMessageClick: () -> Unit = {},
    onProfileClick: () -> Unit = {},
    onScanResult: (String) -> Unit = {},
    onScanQrClick: () -> Unit = {},
    onDeviceItemClick: (DeviceInfo) -> Unit = {},
    onGradientGroupClick: (DeviceInfo) -> Unit = {},
    onReportClick: (RecentRecordInfo, Int) -> Unit,
    onFollowMemberClick: (UserFollows, FollowIndices) -> Unit,
    onMyDeviceClick: () -> Unit = {},
    onMyShareClick: () -> Unit = {},
    onFetalMeasureClick: () -> Unit = {},
    onMyCloudClick: () -> Unit = {},
    onQuestionCenterClick: () -> Unit = {},
    onFeedbackClick: () -> Unit = {},
    onUserInfoClick: () -> Unit = {},
    onAboutClick: () -> Unit = {},
    newlyAddedDevice: Pair<String, String>? = null,
    onNewlyAddedDeviceHandled: () -> Unit = {},
    homeRefreshTrigger: MutableIntState = remember { mutableIntStateOf(0) },
) {
    // The context is captured once and reused by the toasts, the camera permission check, string
    // lookups and ShareCodeUtils inside the dialog callbacks.
    val context = LocalContext.current

    // 消息中心 / ViewModel 事件
    val notificationCount = mainViewModel.notificationCount.collectAsState()
    // A null msError means there is nothing to report. A non-null value is shown once as a toast
    // by the effect further down.
    val msError by mainViewModel.msError.collectAsState()

    // 全屏加载遮罩
    var loading by remember { mutableStateOf(false) }

    // 关注加载状态
    val isFuLoading by mainViewModel.isFuLoading.collectAsState()
    val fuError by mainViewModel.fuError.collectAsState()
    // 分享码
    var inputShareCodeValue by remember { mutableStateOf("") }

    // Scan registration
    val scanLauncher =
        rememberLauncherForActivityResult(contract = ScanContract()) { result: ScanIntentResult ->
            result.contents?.let {
                // contents is null when the scanner returns without a decoded code, so
                // onScanResult only ever receives decoded text.
                onScanResult(it)
            }
        }
    // This launcher is only started from the add menu, when the camera permission has not yet been
    // granted. If the user grants it, the scan starts at once with the same options that startScan
    // uses. If the user denies it, a toast explains why the camera is needed.
    val cameraPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // The scan runs in CustomCaptureActivity with the beep turned off and the
                // orientation locked.
                val options = ScanOptions().apply {
                    setCaptureActivity(CustomCaptureActivity::class.java)
                    setPrompt("")
                    setBeepEnabled(false)
                    setOrientationLocked(true)
                }
                scanLauncher.launch(options)
            } else {
                // A denial only shows this toast. The menu stays closed, and the user has to tap
                // the scan item again to be asked once more.
                Toast.makeText(
                    context,
                    context.getString(R.string.privacy_access_request_camera_scan),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    // This is the direct path, used when the camera permission is already granted. It builds the
    // same options as the permission callback and hands them to the same scanLauncher, so both
    // paths end in one result handler.
    val startScan = {
        val options = ScanOptions().apply {
            setCaptureActivity(CustomCaptureActivity::class.java)
            setPrompt("")
            setBeepEnabled(false)
            setOrientationLocked(true)
        }
        scanLauncher.launch(options)
    }

    // Keyed on Unit, so this effect runs once when the screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        mainViewModel.refreshNotificationCount()
        mainViewModel.checkAppVersion()
    }

    msError?.let {
        // The effect is keyed on the message text, so a new text restarts it. The toast is shown
        // first, then resetMessage is called on the view model.
        LaunchedEffect(it) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            mainViewModel.resetMessage()
        }
    }

    // BottomTabBarContent(selectedTab) returns a composable, which is invoked right away. The tab
    // bar and the body therefore read and write the same selectedTab state.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = Color.Transparent,
        bottomBar = {
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                // A null ripple configuration removes the ripple from taps on the bottom bar tabs.
                BottomTabBarContent(selectedTab)()
            }
        }
    ) { innerPadding ->

        var isRefreshing by remember { mutableStateOf(false) }
        // homeRefreshTrigger starts at 0, so the first composition shows no indicator. Each outside
        // increment turns it on, except on the "my" tab, which has no completion callback. The other
        // tab screens receive isRefreshing and clear it through their onRefreshComplete callbacks.
        LaunchedEffect(homeRefreshTrigger.intValue) {
            // This guard keeps the initial value 0 from turning the indicator on.
            if (homeRefreshTrigger.intValue > 0) {
                // Example: the trigger goes from 0 to 1 while tab 1 is shown. isRefreshing becomes
                // true, HealthScreen receives it, and the screen clears it later through its
                // completion lambda. On tab 2 the same increment sets isRefreshing to false.
                isRefreshing = selectedTab.intValue != 2
            }
        }
        // A pull sets isRefreshing, except on the "my" tab, before asking the view model to refresh
        // the current tab. Nothing here sets it back; only the onRefreshComplete callbacks passed
        // to the tab screens do.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = {
                isRefreshing = selectedTab.intValue != 2
                mainViewModel.refreshNotificationCount()
            }
        )
        // One scroll state is shared by the body Column and RelativesScreen, so the relatives tab
        // can observe or drive the same scroll position.
        val scrollState = rememberScrollState()

        // 分享码输入对话框
        var showShareDialog by remember { mutableStateOf(false) }
        // 显示关注用户弹窗
        var showFollow by remember { mutableStateOf(false) }
        // 列表-点击关注切换的对象
        var followDialogTarget by remember { mutableStateOf<UserFollows?>(null) }
        // 取消关注
        var showUnfollow by remember { mutableStateOf(false) }
        // 取消关注的对象
        var unfollowTarget by remember { mutableStateOf<UserFollows?>(null) }
        // 重复添加的设备
        var showRepeat by remember { mutableStateOf(false) }
        // 切换用户或者非当前用户成功后的返回值
        var deviceInfo by remember { mutableStateOf(DeviceInfo()) }

        // These two values feed only the follow-settings bottom sheet: the loading flag drives its
        // busy state and the error is shown inside it.
        val isUpdateFuLoading by mainViewModel.isUpdateFuLoading.collectAsState()
        val updateFuError by mainViewModel.updateFuError.collectAsState()

        // Only the start, top and end scaffold padding is applied, resolved as left-to-right. The
        // bottom inset is not applied here. The pullRefresh modifier sits on this Box, so a pull
        // anywhere in the body reaches pullRefreshState.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
                .padding(
                    start = innerPadding.calculateStartPadding(LayoutDirection.Ltr),
                    top = innerPadding.calculateTopPadding(),
                    end = innerPadding.calculateEndPadding(LayoutDirection.Ltr)
                )
        ) {
            // This overlay is drawn only while loading is true. Its zIndex keeps it above the
            // Column that is declared after it in the same Box.
            if (loading) {
                Box(
                    modifier = Modifier
                        .size(120.dp)
                        .align(Alignment.Center)
                        .zIndex(9999f)
                        .background(Color.White, RoundedCornerShape(16.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    LoadingState()
                }
            }
            // The background is applied before statusBarsPadding, so the colour also fills the
            // area behind the status bar, while the content starts below it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .background(colorResource(R.color.new_main_bg))
                    .statusBarsPadding()
            ) {

                Spacer(modifier = Modifier.height(8.dp))

                // The header row sits inside the scrolling Column, so it scrolls away together
                // with the tab content.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 头像 + 用户名区域（可点击）
                    Row(
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onProfileClick() }
                            .padding(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // 头像
                        Box(
                            modifier = Modifier
                                .size(45.dp)
                                .background(Color.Transparent, CircleShape)
                        ) {
                            // The bundled avatar is used both while the image loads and when
                            // loading fails.
                            AsyncImage(
                                model = user.avatarUrl,
                                contentDescription = user.username,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .align(Alignment.CenterStart)
                                    .clip(CircleShape),
                                placeholder = painterResource(R.mipmap.ic_avatar),
                                error = painterResource(R.mipmap.ic_avatar),
                            )
                        }

                        Spacer(modifier = Modifier.width(16.dp))

                        // 用户名 + 邮箱
                        Column(modifier = Modifier.width(160.dp)) {
                            // A null username shows the fixed text "Unknown". Long names are cut
                            // to one line with an ellipsis inside the 160dp column.
                            Text(
                                text = user.username ?: "Unknown",
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                            // The contact line under the name appears only on tab 2.
                            if (selectedTab.intValue == 2) {
                                // When both phone and email are set, the app language decides
                                // which is shown: "zh" shows the phone, any other language shows
                                // the email. When only one is set, that one is shown. When neither
                                // is set, the line is blank.
                                val email = when {
                                    !user.phone.isNullOrEmpty() && !user.email.isNullOrEmpty() ->
                                        if (VelritraApplication.getInstance().language != "zh") user.email else user.phone
                                    !user.phone.isNullOrEmpty() -> user.phone
                                    !user.email.isNullOrEmpty() -> user.email
                                    else -> ""
                                }

                                Text(
                                    text = email,
                                    fontSize = 11.sp,
                                    color = Color.Gray,
                                )
                            }
                        }
                    }

                    // The weighted spacer takes up the leftover width, which pushes the message
                    // icon and the add button to the end of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    // 消息图标
                    Box(
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onMessageClick() }
                            .padding(4.dp)
                    ) {
                        Image(
                            painter = painterResource(R.mipmap.ic_message),
                            contentDescription = "消息",
                            modifier = Modifier
                                .size(30.dp)
                                .shadow(
                                    elevation = 3.dp,
                                    shape = RoundedCornerShape(6.dp),
                                    ambientColor = Color.Black.copy(alpha = 0.3f),
                                    spotColor = Color.Black.copy(alpha = 0.3f),
                                )
                        )
                        // The badge is drawn only for a positive count, so a count of zero or less
                        // shows the bare icon.
                        if (notificationCount.value > 0) {
                            // 红点
                            Box(
                                modifier = Modifier
                                    .size(14.dp) // 固定大小
                                    .background(
                                        color = colorResource(R.color.red2),
                                        shape = CircleShape
                                    )
                                    .align(Alignment.TopEnd),
                                contentAlignment = Alignment.Center
                            ) {
                                // Example: a count of 7 shows "7" and a count of 150 shows "99+",
                                // so the text stays short enough for the 14dp dot.
                                Text(
                                    text = if (notificationCount.value > 99) "99+" else notificationCount.value.toString(),
                                    modifier = Modifier.align(Alignment.Center),
                                    fontSize = 8.sp,
                                    color = Color.White,
                                )
                            }
                        }
                    }

                    // 添加菜单
                    var showAddMenu by remember { mutableStateOf(false) }
                    // The add button is shown on tabs 0 and 1 only. showAddMenu is remembered
                    // outside this check, so it keeps its value when the tab changes.
                    if (selectedTab.intValue == 1 || selectedTab.intValue == 0) {
                        Box(
                            modifier = Modifier
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // On tab 0 the tap opens the local popup menu. On tab 1
                                    // scanning is handed to the caller through onScanQrClick, and
                                    // the launchers in this screen are not used.
                                    if (selectedTab.intValue == 0) {
                                        showAddMenu = true
                                    } else {
                                        onScanQrClick()
                                    }
                                }
                                .padding(4.dp)
                        ) {
                            Image(
                                painter = painterResource(R.mipmap.ic_add),
                                contentDescription = "搜索添加设备/分享码",
                                modifier = Modifier
                                    .size(37.dp)
                                    .shadow(
                                        elevation = 1.dp,
                                        shape = RoundedCornerShape(10.dp),
                                        ambientColor = Color.Black.copy(alpha = 0.05f),
                                        spotColor = Color.Black.copy(alpha = 0.05f),
                                    )
                            )
                            // Both conditions must hold. If the tab changes while showAddMenu is
                            // still true, the popup disappears without the flag being reset.
                            if (selectedTab.intValue == 0 && showAddMenu) {
                                val density = LocalDensity.current
                                // The 40dp offset is converted to pixels with the current density,
                                // which places the menu below the add icon. Because the popup is
                                // focusable, a tap outside it calls onDismissRequest, which closes
                                // the menu.
                                Popup(
                                    alignment = Alignment.TopEnd,
                                    offset = IntOffset(0, with(density) { 40.dp.roundToPx() }),
                                    onDismissRequest = { showAddMenu = false },
                                    properties = PopupProperties(focusable = true),
                                ) {
                                    Column(
                                        modifier = Modifier
                                            .background(Color.White, RoundedCornerShape(8.dp))
                                            .padding(8.dp)
                                    ) {
                                        // 扫码：先检查相机权限
                                        Text(
                                            text = "扫一扫",
                                            modifier = Modifier
                                                .clickable {
                                                    // The menu is closed before the permission check, so
                                                    // it is gone whichever path the scan then takes.
                                                    showAddMenu = false
                                                    // If the permission is already granted, startScan
                                                    // runs directly. Otherwise the system prompt
                                                    // appears, and the permission launcher's callback
                                                    // starts the scan on grant.
                                                    if (ContextCompat.checkSelfPermission(
                                                            context,
                                                            Manifest.permission.CAMERA
                                                        ) == PackageManager.PERMISSION_GRANTED
                                                    ) {
                                                        startScan()
                                                    } else {
                                                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                                                    }
                                                }
                                                .padding(8.dp)
                                        )
                                        Text(
                                            text = stringResource(R.string.friends_follow_input_share_code_placeholder),
                                            modifier = Modifier
                                                .clickable {
                                                    // Closing the menu and setting showShareDialog opens
                                                    // the share-code dialog. That dialog is declared
                                                    // after the Box and is also limited to tab 0.
                                                    showAddMenu = false
                                                    showShareDialog = true
                                                }
                                                .padding(8.dp)
                                        )
                                    }
                                }
                            }
                        }
                    }

                }


                Spacer(modifier = Modifier.height(8.dp))

                // Only indexes 0, 1 and 2 render a body. Any other value leaves only the header
                // visible.
                when (selectedTab.intValue) {
                    // The follow and unfollow callbacks only store the chosen UserFollows and
                    // raise a flag. The sheet and dialog declared below the Box read that target
                    // when the user acts.
                    0 -> RelativesScreen(
                        mainViewModel = mainViewModel,
                        scrollState = scrollState,
                        isRefreshing = isRefreshing,
                        onRefreshComplete = { isRefreshing = false },
                        onFollowClick = { follows ->
                            followDialogTarget = follows
                            showFollow = true
                        },
                        onUnfollowClick = { follows ->
                            unfollowTarget = follows
                            showUnfollow = true
                        },
                        onFollowDeviceDetail = { first, second -> onFollowMemberClick(first, second) },
                    )
                    // The arguments are positional. The second one is an empty lambda, and the
                    // refresh flag comes with a lambda that clears it.
                    1 -> HealthScreen(
                        { onDeviceItemClick(it) },
                        {},
                        { first, second -> onReportClick(first, second) },
                        { info: DeviceInfo ->
                            deviceInfo = info
                            // deviceInfo is set before the dialog opens, so confirming passes this
                            // same device to onGradientGroupClick.
                            showRepeat = true
                        },
                        isRefreshing,
                        { isRefreshing = false },
                        newlyAddedDevice,
                        onNewlyAddedDeviceHandled,
                    )
                    // MyScreen receives neither isRefreshing nor a completion callback, which
                    // matches the refresh code above forcing isRefreshing to false on tab 2.
                    2 -> MyScreen(
                        onMyDeviceClick = { onMyDeviceClick() },
                        onMyShareClick = { onMyShareClick() },
                        onMeasureUserClick = { onFetalMeasureClick() },
                        onCloudStorageClick = { onMyCloudClick() },
                        onCommonQuestionClick = { onQuestionCenterClick() },
                        onFeedbackClick = { onFeedbackClick() },
                        onSettingsClick = { onUserInfoClick() },
                        onAboutClick = { onAboutClick() },
                    )
                }
            }
            // The indicator is declared last in the Box, so it draws above the scrolling Column.
            // It reads the same isRefreshing as pullRefreshState.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = colorResource(R.color.new_theme_purple),
            )
        }

        // 对话框输入云端分享码
        ConfirmDialog(
            showDialog = selectedTab.intValue == 0 && showShareDialog,
            title = stringResource(R.string.friends_follow_input_share_code_placeholder),
            confirmText = stringResource(R.string.common_action_ok),
            dismissOnClickOutside = false,
            isLoading = isFuLoading,
            onDismiss = { showShareDialog = false },
            onConfirm = {
                if (inputShareCodeValue.isEmpty()) {
                    // An empty code keeps the dialog open and shows the placeholder text again as
                    // a hint. No request is sent.
                    Toast.makeText(
                        context,
                        context.getString(R.string.friends_follow_input_share_code_placeholder),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The dialog closes before the request is made. On success, the follow list is
                    // reloaded with the argument 10. The failure lambda does nothing, and the
                    // typed code stays in inputShareCodeValue for the next time the dialog opens.
                    showShareDialog = false
                    mainViewModel.followUser(inputShareCodeValue, { mainViewModel.loadFollowUserList(10) }, {})
                }
            },
            isContent = true,
        ) {
            // The field edits inputShareCodeValue directly. That value is remembered outside the
            // Scaffold, so it survives the dialog being hidden and shown again.
            OutlinedTextField(
                value = inputShareCodeValue,
                onValueChange = { inputShareCodeValue = it },
                singleLine = true,
            )
        }

        //  取消关注
        ConfirmDialog(
            showDialog = showUnfollow,
            title = stringResource(R.string.unfollow_title),
            message = stringResource(R.string.friends_unfollow_dialog_instruction),
            onDismiss = { showUnfollow = false },
            onConfirm = {
                showUnfollow = false
                unfollowTarget?.let { target ->
                    loading = true
                    // The overlay stays until removeFollowUser invokes a callback. With a null
                    // target, the dialog just closes and no request is made.
                    mainViewModel.removeFollowUser(target.userFollowId ?: 0, {
                        // On success, the follow list is reloaded, the confirmed share code stored
                        // through ShareCodeUtils is removed, and the overlay is cleared. A null
                        // userFollowId is sent as 0.
                        mainViewModel.loadFollowUserList(10)
                        ShareCodeUtils.removeConfirmedCode(context)
                        loading = false
                    }, { loading = false })
                }
            },
        )

        //  关注与未关注用户
        FollowUserSettingBottomSheet(
            userFollows = followDialogTarget ?: UserFollows(),
            showSheet = showFollow && followDialogTarget != null,
            onDismiss = {
                showFollow = false
                followDialogTarget = null
            },
            onSave = { remarkName, relation ->
                loading = true
                mainViewModel.updateFollowUser(followDialogTarget?.userFollowId ?: 0, remarkName, relation, {
                    // Only the success path closes the sheet and clears its target. On failure
                    // only loading is reset, so the sheet stays open and can show updateFuError.
                    mainViewModel.loadFollowUserList(10)
                    loading = false
                    showFollow = false
                    followDialogTarget = null
                }, { loading = false })
            },
            isLoading = isUpdateFuLoading,
            errorMsg = updateFuError,
        )

        //  设备重复对话框
        ConfirmDialog(
            showDialog = showRepeat,
            message = stringResource(R.string.repeat_device_message),
            confirmText = stringResource(R.string.switch_user),
            onDismiss = { showRepeat = false },
            onConfirm = {
                showRepeat = false
                onGradientGroupClick(deviceInfo)
            },
        )
    }

    // 软件版本信息
    val appUpdateInfo by mainViewModel.appUpdateInfo.collectAsState()

    // 版本更新对话框（按需检测，有新版本时展示）
    appUpdateInfo?.let { info ->
        UpdateDialog(
            showDialog = true,
            updateInfo = info,
            onDismiss = { mainViewModel.dismissAppUpdate() },
        )
    }
}

@Preview(showBackground = true)
@Composable
fun MAinScreen() {
}
