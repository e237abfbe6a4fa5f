/*
 * Shows the detail screen for one measurement user: a header with a back button, a summary card,
 * and one expandable card per record type listing that type's devices. MeasurementUserScreen asks
 * the view model to load data on first composition and again on each pull-to-refresh. It then
 * reads the loading flag, error message, user info and device-record map from the model's
 * StateFlows and passes plain values down to UserInfoCard and IndexCard. UserInfoCard shows "--"
 * for any count it does not yet have. IndexCard finds its device list in the shared map by
 * proTypeName, and device-row clicks go back to the caller through onDeviceClick.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.UserIndex
import com.velritra.jianao.api.entity.pojo.UserMeasurement
import com.velritra.jianao.api.entity.pojo.newPojo.UserMeasurementInfo
import com.velritra.jianao.api.entity.pojo.newPojo.UserMeasurementRecordType
import com.velritra.jianao.compose.model.MeasurementUserModel
import com.velritra.jianao.compose.screen.component.ErrorState
import com.velritra.jianao.compose.screen.component.LoadingState

@Preview
@Composable
fun Show2() {
}

/**
 * Builds the whole screen and owns the refresh flag; the caller supplies the user being shown and
 * the three navigation callbacks. Data is fetched through viewModel and keyed by
 * userMeasurement.userMeasurementId.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MeasurementUserScreen(
    userMeasurement: UserMeasurement,
    viewModel: MeasurementUserModel,
    onDeviceClick: (UserIndex) -> Unit,
    onAddUserClick: () -> Unit,
    onBackClick: () -> Unit
) {
    val context = LocalContext.current

    val scrollState = rememberScrollState()
    // This flag is the only input to the pull indicator, so the spinner shows only for pulls and
    // not for the initial load driven by the model.
    var isRefreshing by remember { mutableStateOf(false) }
    // The refresh callback only sets the flag; the LaunchedEffect keyed on isRefreshing below does
    // the actual reload.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { isRefreshing = true })

    // Remembered so the same source survives recompositions; together with indication = null
    // below, the back button shows no ripple.
    val mutableInteractionSource = remember {
        MutableInteractionSource()
    }

    // These two stay as State objects and are read through .value further down, so only the branch
    // that reads them is recomposed when they change.
    val muddLoading = viewModel.isMuddLoading.collectAsState()
    val muddError = viewModel.muddError.collectAsState()
    val userMeasurementData = viewModel.userMeasurementData.collectAsState().value
    // While the info is null, the list is empty and no record-type cards are emitted, even after
    // loading ends.
    val recordTypes = userMeasurementData?.recordTypeVoList ?: listOf()

    // This map goes straight into IndexCard's userIndexMap, so it is keyed by record type name,
    // and each value holds that type's devices.
    val deviceRecord = viewModel.userMeasurementDeviceRecord.collectAsState().value

    // Keyed on Unit, so this runs once each time the screen enters composition; plain
    // recompositions do not fetch again.
    LaunchedEffect(Unit) {
        viewModel.getMeasurementUserDeviceData(userMeasurement.userMeasurementId)
    }
    // Restarted whenever isRefreshing changes. The guard makes the restart caused by resetting the
    // flag to false a no-op, so each pull triggers exactly one fetch.
    LaunchedEffect(isRefreshing) {
        if (isRefreshing) {
            viewModel.getMeasurementUserDeviceData(userMeasurement.userMeasurementId)
            // Clearing the flag hides the indicator and re-arms the pull gesture; without this
            // line the spinner would stay visible.
            isRefreshing = false
        }
    }
    // The Box holds both the scrolling content and the indicator, so the indicator draws on top of
    // the column at top center.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        // verticalScroll makes the column a nested-scroll source. pullRefresh depends on those
        // events, so without it a pull would not be seen when the content is short.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.new_main_bg))
                .statusBarsPadding()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 顶部标题栏
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 返回按钮
                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .weight(1f)
                        .clickable(
                            interactionSource = mutableInteractionSource,
                            indication = null,
                            onClick = {
                                onBackClick.invoke()
                            }
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A fixed 30dp icon inside a weight(1f) box. The Spacer at the end of the row
                    // has the same weight, which keeps the title centered.
                    Image(
                        painter = painterResource(R.mipmap.ic_message_1),
                        contentDescription = "返回",
                        modifier = Modifier.size(30.dp).shadow(
                            elevation = 3.dp,
                            shape = RoundedCornerShape(6.dp),
                            ambientColor = Color.Black.copy(alpha = 0.3f),
                            spotColor = Color.Black.copy(alpha = 0.3f)
                        )

                    )
                }

                // Capped at 200dp, so a long title cannot crowd out the two weighted side slots.
                Text(
                    text = stringResource(R.string.user_detail_title),
                    modifier = Modifier
                        .widthIn(max = 200.dp, min = 0.dp)
                        .align(Alignment.CenterVertically),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
                // Balances the back-button box's weight so the title stays horizontally centered.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
            }

            // 用户信息卡片
            UserInfoCard(userMeasurement, userMeasurementData, onAddUserClick)
            // Loading replaces only the record-type list; the header and the user card above stay
            // visible during any load.
            if (muddLoading.value) {

                LoadingState()
            } else {
                // Copied to a local so the smart cast to non-null holds for the ErrorState call.
                val error = muddError.value
                if (error == null) {
                    // One card per record type, in list order. Two types with the same proTypeName
                    // would both show the same device list from the map.
                    recordTypes.forEach {
                        IndexCard(it, deviceRecord, onDeviceClick)
                    }
                } else {
                    // A non-null error replaces all record cards; the user card above still shows
                    // whatever info the model holds.
                    ErrorState(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        message = error
                    )
                }
            }

        }

        // Reflects only isRefreshing, so it hides as soon as the refresh effect clears the flag,
        // whatever the model's own loading state.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            contentColor = colorResource(id = R.color.new_theme_purple),
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }

}

/**
 * Shows the avatar, name, relation and settings icon, then three statistics read from
 * userMeasurementData. The identity fields come from the passed UserMeasurement, so they show at
 * once, before any fetch finishes.
 */
@Composable
fun UserInfoCard(
    userMeasurement: UserMeasurement,
    userMeasurementData: UserMeasurementInfo?,
    onModifyUser: () -> Unit
) {
    // Padding comes before shadow, so the card is inset 16dp from the screen sides. With elevation
    // 3dp the shadow also clips, so the later background fills only the 16dp rounded shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .shadow(
                elevation = 3.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = Color.Black.copy(alpha = 0.3f),
                spotColor = Color.Black.copy(alpha = 0.3f)
            )
            .background(colorResource(R.color.new_card_bg)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Coil loads avatarUrl asynchronously; the same local avatar image is shown while
            // loading and when the load fails.
            AsyncImage(
                model = userMeasurement.avatarUrl,
                contentDescription = userMeasurement.username,
                modifier = Modifier
                    .padding(16.dp)
                    .size(60.dp),
                placeholder = painterResource(R.mipmap.ic_avatar),
                error = painterResource(R.mipmap.ic_avatar)
            )
            // Fixed 160dp width, so the single-line name truncates with an ellipsis instead of
            // pushing the settings icon off the row.
            Column(
                modifier = Modifier
                    .width(160.dp)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = userMeasurement.username,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = userMeasurement.relation,
                    fontSize = 12.sp
                )
            }
            // Takes all remaining width, so the settings icon stays at the row's right end
            // whatever the name column's content.
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )
            // 设置图标，点击修改用户
            Image(
                painter = painterResource(R.mipmap.ic_scene_setting),
                contentDescription = "setting",
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .align(Alignment.CenterVertically)
                    .size(21.dp)
                    .clickable {
                        // Unlike the back button, this clickable keeps the default ripple.
                        onModifyUser.invoke()
                    },
                colorFilter = ColorFilter.tint(color = Color.Black.copy(alpha = 0.6f))
            )
        }

        // A 0.2dp hairline inset 16dp on each side, separating identity from statistics.
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.LightGray,
            thickness = 0.2f.dp
        )

        // Three stat columns with weighted spacers between them, so the free width is split evenly
        // into the two gaps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Falls back to "--" when the info is still null or recents is null. For example,
                // recents = 12 renders "12", and before the first load it renders "--".
                Text(
                    text = "${userMeasurementData?.recents ?: "--"}",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colorResource(R.color.new_theme_purple),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The label is fixed at 50dp, so longer translated labels wrap onto more lines
                // rather than widen the column.
                Text(
                    text = stringResource(R.string.measure_count),
                    modifier = Modifier
                        .width(50.dp)
                        .align(Alignment.CenterHorizontally),
                    color = Color.Gray,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
            // Same weight as the other gap spacer, so the middle column sits centered between the
            // outer two.
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "${userMeasurementData?.devices ?: "--"}",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colorResource(R.color.new_theme_purple),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.discover_device),
                    modifier = Modifier
                        .width(50.dp)
                        .align(Alignment.CenterHorizontally),
                    color = Color.Gray,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "${userMeasurementData?.days ?: "--"}",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colorResource(R.color.new_theme_purple),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.consecutive_days),
                    modifier = Modifier
                        .width(50.dp)
                        .align(Alignment.CenterHorizontally),
                    color = Color.Gray,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

    }

}

/**
 * Draws one record type as a card. Tapping the header toggles a list of that type's devices, and
 * tapping a device row passes its UserIndex to onMoreClick.
 */
@Composable
fun IndexCard(
    recordType: UserMeasurementRecordType,
    userIndexMap: Map<String, List<UserIndex>>,
    onMoreClick: (UserIndex) -> Unit
) {
    // Remembered per call site. Because the cards are emitted in a forEach without a key,
    // expansion follows the card's position, so reordering record types can move the open state to
    // another type.
    var showMore by remember { mutableStateOf(false) }
    // A type with no entry in the map gets an empty list, so expanding it only flips the icon and
    // shows no rows.
    val userIndexList: List<UserIndex> = userIndexMap[recordType.proTypeName] ?: listOf()
    // The shadow's rounded shape clips the card, so the 16dp corners come from this modifier
    // chain.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 8.dp)
            .shadow(
                elevation = 3.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = Color.Black.copy(alpha = 0.3f),
                spotColor = Color.Black.copy(alpha = 0.3f)
            ),
        backgroundColor = colorResource(R.color.new_card_bg)

    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The whole header row, padding included, is the tap target for expanding and
            // collapsing.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clickable {
                        showMore = !showMore
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = recordType.proTypeName,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The count in brackets comes from recordType.devices, not from the size of the
                // map's list, so the two can differ.
                Text(
                    text = "(${recordType.devices})",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = Color.Gray,
                    fontSize = 14.sp
                )
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
                // Collapsed shows the tinted more image; expanded shows a down arrow.
                if (!showMore) {
                    Image(
                        painter = painterResource(R.mipmap.ic_more_1),
                        contentDescription = "more",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(20.dp),
                        colorFilter = ColorFilter.tint(color = Color.Gray)
                    )
                } else {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.CenterVertically),
                        tint = Color.Gray
                    )
                }
            }

            // Both conditions must hold, so the bottom 16dp spacer appears only when rows are
            // actually shown.
            if (showMore && userIndexList.isNotEmpty()) {
                // The index is used only to leave out the separator after the last row.
                userIndexList.forEachIndexed { index, it ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 16.dp
                            ).clickable { onMoreClick.invoke(it) },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            modifier = Modifier
                                .width(180.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = it.deviceName,
                                fontSize = 14.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // An empty remark falls back to the default remark string. ifEmpty is
                            // inline, so the composable stringResource can be called inside the
                            // lambda.
                            Text(
                                text = it.remark.ifEmpty {
                                    stringResource(R.string.friends_remark_name_default)
                                },
                                color = Color.Gray,
                                fontSize = 11.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                        )
                        Text(
                            text = it.mac,
                            color = Color.Gray,
                            fontSize = 11.sp
                        )
                    }
                    // Separators go only between rows. For example, with three devices a divider
                    // follows index 0 and index 1 but not index 2.
                    if (index != userIndexList.size - 1) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Divider(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = Color.LightGray,
                            thickness = 0.2f.dp
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }

                // Adds bottom padding below the last device row, since the rows themselves have
                // only horizontal padding.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

}
