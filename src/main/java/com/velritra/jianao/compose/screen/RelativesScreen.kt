/*
 * Shows the followed users as cards, each with a grid of that user's devices, and drives paging of
 * that list through MainViewModel. RelativesScreen collects the view model's list, loading, error
 * and has-more flows. It asks for a first page of 10 on entry, reloads it on refresh and asks for
 * the next page near the scroll end. It hands the list to RelativeList, which builds one
 * RelativeCard per follow; each card lays out DynamicItem tiles two per row. Clicks travel upward
 * as lambdas, each level binding its own item, so the screen's callbacks get the follow and, for
 * device taps, the tapped device.
 */
package com.velritra.jianao.compose.screen

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.velritra.jianao.api.ApiConfig
import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.newPojo.FollowIndices
import com.velritra.jianao.api.entity.pojo.newPojo.UserFollows
import com.velritra.jianao.compose.constant.Constant
import com.velritra.jianao.compose.constant.DeviceStatus
import com.velritra.jianao.compose.constant.DeviceType
import com.velritra.jianao.compose.constant.getNameByDeviceStatus
import com.velritra.jianao.compose.constant.parseDeviceType
import com.velritra.jianao.compose.model.MainViewModel
import com.velritra.jianao.compose.screen.component.EmptyState
import com.velritra.jianao.compose.screen.component.ErrorState
import com.velritra.jianao.compose.screen.component.LoadingState
import com.velritra.jianao.compose.screen.component.MarqueeText

/**
 * 动态项组件
 */
@Composable
private fun DynamicItem(
    context: Context,
    indices: FollowIndices,
    modifier: Modifier = Modifier,
    onFollowIndices: () -> Unit
) {
    // The modifier order sets the look: the clip and background span the whole rounded tile, while
    // the clickable comes after the 12dp padding and so covers only the padded inner area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(
                color = colorResource(R.color.new_theme_purple_bg_2),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(12.dp)
            .clickable(onClick = onFollowIndices),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The Box lets the status row sit over the image at the top-end corner instead of taking
        // its own line.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The image URL is the API base URL, then "prod-api", then the device's image path,
            // joined as they are. The device-type icon from Constant.getDeviceImage shows both
            // while loading and when the load fails.
            AsyncImage(
                model = "${ApiConfig.getBaseUrl()}prod-api${indices.deviceImgUrl}",
                contentDescription = indices.deviceName,
                modifier = Modifier
                    .size(48.dp)
                    .padding(bottom = 8.dp),
                placeholder = painterResource(Constant.getDeviceImage(indices.deviceType)),
                error = painterResource(Constant.getDeviceImage(indices.deviceType))
            )
            // 只有贴纸需要在右上角显示设备状态
            if (parseDeviceType(indices.deviceType) == DeviceType.THERMAL_PATCH) {
                // Shown only when parseDeviceType maps the tile's type to THERMAL_PATCH; other
                // device types get no indicator.
                Row(
                    modifier = Modifier
                        .align(Alignment.TopEnd),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This one flag drives both the dot colour and the label below, so the two
                    // always agree.
                    val messageReminder = indices.messageReminder  // 布尔值
                    // 根据 messageReminder 选择颜色：true -> 绿色，false -> 灰色
                    val statusColor = if (messageReminder) {
                        // The green is drawn at 60% alpha, while the off state uses the gray
                        // resource at full opacity.
                        colorResource(R.color.new_success_green).copy(alpha = 0.6f)
                    } else {
                        colorResource(R.color.new_text_gray_2)
                    }

                    // 绘制状态指示器
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(color = statusColor, shape = RoundedCornerShape(4.dp))
                    )

                    // 根据 messageReminder 设置文字：true -> 在线状态，false -> 离线状态
                    val statusText = if (messageReminder) {
                        // The label text comes from getNameByDeviceStatus with the context, so it
                        // follows the app's resources rather than being built here.
                        getNameByDeviceStatus(context, DeviceStatus.ONLINE)
                    } else {
                        getNameByDeviceStatus(context, DeviceStatus.OFFLINE)
                    }

                    Text(
                        text = statusText,
                        modifier = Modifier.padding(start = 4.dp),
                        color = Color.Gray,
                        fontSize = 12.sp
                    )
                }
            }
        }

        // MarqueeText is used for the device name, so a long name can run within the tile's
        // half-row width.
        MarqueeText(
            text = indices.deviceName,
            modifier = Modifier.padding(top = 6.dp),
            color = Color.Black,
            fontSize = 12.sp
        )
    }
}

/**
 * 关系卡片组件
 */
@Composable
private fun RelativeCard(
    context: Context,
    follows: UserFollows,
    onClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onRemoveClick: () -> Unit,
    onFollowIndices: (FollowIndices) -> Unit
) {
    // 创建一个可复用的 Interaction Source
    val interactionSource = remember { MutableInteractionSource() }
    // A null device list is treated as empty, so the device area then shows only its title and
    // bottom spacing.
    val devices = follows.followIndices ?: emptyList()

    // The click uses the shared interaction source with no indication, so tapping the card runs
    // onClick without a ripple.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 3.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = Color.Black.copy(alpha = 0.3f),
                spotColor = Color.Black.copy(alpha = 0.3f)
            )
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(id = R.color.new_card_bg))
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Both icon buttons in this row have their own clickable. A tap on them is handled by the
        // innermost clickable, so the card's onClick does not also run.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp), // 添加内边距
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 设置按钮
            Image(
                painter = painterResource(R.mipmap.ic_scene_setting),
                contentDescription = "设置",
                modifier = Modifier
                    .size(25.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() }, // 为该按钮单独创建
                        indication = null,
                        onClick = onSettingsClick
                    ),
                colorFilter = ColorFilter.tint(Color.Gray)
            )

            // A fixed 16dp gap between the settings icon and the avatar.
            Spacer(modifier = Modifier.width(16.dp)) // 16dp 的间距

            // 头像
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(50.dp)
                    .clip(CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // 使用 Coil 加载网络图片
                AsyncImage(
                    model = follows.avatarUrl,
                    contentDescription = follows.username,
                    modifier = Modifier
                        .size(48.dp)
                        .padding(bottom = 8.dp),
                    placeholder = painterResource(R.mipmap.ic_avatar),
                    error = painterResource(R.mipmap.ic_avatar)
                )
            }

            // 信息区域
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .width(170.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 用户名和测量名称
                Text(
                    text = "${follows.username}-${follows.userMeasurementName}",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                // 关系描述
                val relation = follows.relation
                // A null or empty relation falls back to the default relation string, so this line
                // is never blank.
                val displayRelation = if (!relation.isNullOrEmpty()) relation else stringResource(R.string.friends_relation_default)
                // A missing relation shows the default string rather than an empty line.
                Text(
                    text = displayRelation,
                    color = Color.Gray,
                    fontSize = 12.sp
                )

                // 备注名称
                val remarkName = follows.remarkName
                // Same fallback rule as the relation: a null or empty remark name shows the
                // default remark string.
                val displayRemarkName = if (!remarkName.isNullOrEmpty()) remarkName else stringResource(R.string.friends_remark_name_default)
                // Shown under the relation with the same gray 12sp style.
                Text(
                    text = displayRemarkName,
                    color = Color.Gray,
                    fontSize = 12.sp
                )
            }

            // The weighted spacer takes all width left after the fixed-width parts, which pushes
            // the remove icon to the row's end edge.
            Spacer(modifier = Modifier.weight(1f))

            // 删除按钮
            Image(
                painter = painterResource(R.mipmap.ic_close),
                contentDescription = "删除",
                modifier = Modifier
                    .size(18.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() }, // 为该按钮单独创建
                        indication = null,
                        onClick = onRemoveClick
                    ),
                colorFilter = ColorFilter.tint(Color.Gray)
            )
        }

        // The divider is inset 16dp on each side so it lines up with the header's padding.
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.LightGray,
            thickness = 0.5.dp
        )

        // An 8dp gap separates the divider from the activity title.
        Spacer(modifier = Modifier.height(8.dp))

        // 最近活动显示区域
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题
            Text(
                text = stringResource(R.string.recent_activity_display),
                modifier = Modifier
                    .padding(bottom = 8.dp),
                color = Color.Gray,
                fontSize = 12.sp
            )

            // 展示设备
            devices.chunked(2).forEachIndexed { index, rowItems ->
                if (index > 0) {
                    // The gap is added only before the second and later rows, so none sits above
                    // the first row. For example, 5 devices give rows of 2, 2 and 1 with two 12dp
                    // gaps.
                    Spacer(modifier = Modifier.height(12.dp)) // 行间距
                }
                // spacedBy puts 12dp between the two tiles; their weights then split what remains
                // equally.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp), // 列间距
                    verticalAlignment = Alignment.Top
                ) {
                    // Each tile's click is bound to its own item here, so the card's
                    // onFollowIndices gets the exact device tapped.
                    rowItems.forEach { item ->
                        DynamicItem(
                            context = context,
                            indices = item,
                            modifier = Modifier.weight(1f), // 每个项占一半宽度
                            onFollowIndices = { onFollowIndices(item) }
                        )
                    }
                    // 如果当前行只有一个元素，添加spacer确保左对齐
                    if (rowItems.size == 1) {
                        // A lone tile would otherwise take the full width; this spacer shares the
                        // weight so the tile keeps half the row and stays on the left, like the
                        // last row of 5 devices.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }

            // 底部间距
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * 关系列表组件
 */
@Composable
private fun RelativeList(
    context: Context,
    list: List<UserFollows>,
    onRelativeClick: (UserFollows) -> Unit,
    onSettingsClick: (UserFollows) -> Unit,
    onRemoveClick: (UserFollows) -> Unit,
    onFollowIndices: (UserFollows, FollowIndices) -> Unit
) {
    // A plain Column composes every card at once, so scrolling and the end-of-list check depend on
    // the caller's ScrollState.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each card's lambdas capture this item, which turns the per-card callbacks into ones that
        // carry the follow.
        list.forEach { item ->
            RelativeCard(
                context = context,
                follows = item,
                onClick = { onRelativeClick(item) },
                onSettingsClick = { onSettingsClick(item) },
                onRemoveClick = { onRemoveClick(item) },
                onFollowIndices = { indices -> onFollowIndices(item, indices) }
            )
            // The 12dp spacer follows every card, the last one included.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * 关系页面
 */
@Composable
fun RelativesScreen(
    mainViewModel: MainViewModel,
    scrollState: ScrollState? = null,
    isRefreshing: Boolean = false,
    onRefreshComplete: () -> Unit = {},
    onFollowClick: (UserFollows) -> Unit = {},
    onRelativeClick: (UserFollows) -> Unit = {},
    onUnfollowClick: (UserFollows) -> Unit = {},
    onFollowDeviceDetail: (UserFollows, FollowIndices) -> Unit
) {
    // The context is passed down to DynamicItem, where getNameByDeviceStatus uses it to build
    // status labels.
    val context = LocalContext.current

    // 从ViewModel获取状态
    val followUserList by mainViewModel.followUserList.collectAsState()
    // These flows select the list-area and footer branches below, and the loading and has-more
    // values also gate the load-more check.
    val isFuListLoading by mainViewModel.isFuListLoading.collectAsState()
    val fuListError by mainViewModel.fuListError.collectAsState()
    val hasMoreFuList by mainViewModel.hasMoreFuList.collectAsState()

    // 页面初始化时加载第一页数据
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the screen enters composition and stays done across
        // recompositions.
        mainViewModel.loadFollowUserList(pageSize = 10)
    }

    // 下拉刷新处理
    LaunchedEffect(isRefreshing) {
        // The effect restarts each time isRefreshing changes, but only a change to true triggers a
        // reload.
        if (isRefreshing) {
            // The refresh asks for the same first page of 10 as the initial load.
            mainViewModel.loadFollowUserList(pageSize = 10)
            // onRefreshComplete is called as soon as the load call returns, so the caller can
            // clear its refreshing flag.
            onRefreshComplete()
        }
    }

    // 处理滚动加载 - 只有在提供了滚动状态时才处理
    if (scrollState != null) {
        // Keying on value and maxValue restarts the check on every scroll position or content-size
        // change, and each run reads that composition's loading and has-more values.
        LaunchedEffect(scrollState.value, scrollState.maxValue) {
            // The request fires within 100px of the end, so with maxValue 2000 it fires from value
            // 1900 up. maxValue 0 means the content fits without scrolling, so nothing loads. The
            // loading guard stops repeat requests while a page is in flight.
            if (scrollState.maxValue > 0 && scrollState.value >= scrollState.maxValue - 100 && hasMoreFuList && !isFuListLoading) {
                // Each more-page request uses the same page size of 10 as the first and refresh
                // loads.
                mainViewModel.loadMoreFollowUserList(pageSize = 10)
            }
        }
    }

    // The list area and the footer share this padded column, so the footer appears right below the
    // last card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.new_main_bg))
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The order of these checks matters. Loading wins over error, and error wins over empty.
        // Loading and error replace the list area only while no items exist; otherwise the footer
        // shows them.
        when {
            // While the first page loads with nothing shown, the loader takes the list's place.
            isFuListLoading && followUserList.isEmpty() -> {
                // 首次加载状态
                LoadingState()
            }
            // The !! holds because this branch runs only when fuListError is not null.
            fuListError != null && followUserList.isEmpty() -> {
                // This full-area error is centered horizontally, unlike the footer error below.
                ErrorState(message = fuListError!!, modifier = Modifier.align(Alignment.CenterHorizontally))
            }
            // Reached only when not loading and no error, so the empty state means the load
            // finished with no follows.
            followUserList.isEmpty() -> {
                // EmptyState replaces the list area, and the footer adds nothing because every
                // footer branch needs a non-empty list.
                EmptyState()
            }
            else -> {
                // 显示关系列表
                RelativeList(
                    context,
                    followUserList,
                    onRelativeClick = onRelativeClick,
                    onSettingsClick = onFollowClick,
                    onRemoveClick = onUnfollowClick,
                    onFollowIndices = onFollowDeviceDetail
                )
            }
        }

        // 加载更多指示器
        when {
            // Once items exist, loading moves to the footer so the list stays on screen while the
            // next page loads.
            isFuListLoading && followUserList.isNotEmpty() -> {
                LoadingState()
            }
            // Checked after loading, so while a page loads the footer shows the loader even if an
            // earlier error is still set.
            fuListError != null && followUserList.isNotEmpty() -> {
                // In the footer the error gets a fixed 80dp height, unlike the full-list error
                // scrollState above.
                ErrorState(message = fuListError!!, modifier = Modifier.fillMaxWidth().height(80.dp))
            }
            // The end-of-list note appears only when nothing is loading, no error is set and the
            // view model reports no more pages.
            !hasMoreFuList && followUserList.isNotEmpty() -> {
                // The Box fills the width and centers the note, with 12dp above and below.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The note uses the already_reached_bottom string in gray 12sp.
                    Text(
                        text = stringResource(R.string.already_reached_bottom),
                        color = Color.Gray,
                        fontSize = 12.sp
                    )
                }
            }
        }

        // A fixed 60dp closes the column after the footer in every state: loading, error, empty or
        // list.
        Spacer(modifier = Modifier.height(60.dp))
    }
}
