/*
 * Builds a profile-style screen in Compose with a header card, a row of four shortcut buttons and
 * a four-item menu. Every button and menu tap goes to a callback that the caller passes in.
 * MyScreen owns the dialog flag and two remembered counters and passes the counters down to
 * CloudStorageCard. That card counts rapid taps, and when ten close together arrive it asks
 * MyScreen to show a dialog. Confirming the dialog sets the application's compose flag to false
 * and then calls AppUtils.restartApplication with the screen's context.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.utils.AppUtils

/**
 * Lays out the three sections top to bottom on the screen background and composes the hidden
 * dialog after the column, so the dialog is not part of the column layout.
 */
@Composable
fun MyScreen(
    onMyDeviceClick: () -> Unit,
    onMyShareClick: () -> Unit,
    onMeasureUserClick: () -> Unit,
    onCloudStorageClick: () -> Unit,
    onCommonQuestionClick: () -> Unit,
    onFeedbackClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onAboutClick: () -> Unit
) {
    // The context is read here because a CompositionLocal can only be read during composition, not
    // inside the later onClick lambda of the confirm button.
    val context = LocalContext.current

    // Only CloudStorageCard sets this to true, through onShowDialog. The confirm button, the
    // cancel button and an outside dismiss all set it back to false.
    var showDialog by remember { mutableStateOf(false) }
    // The tap counter and last tap time are remembered at this level and passed down as
    // MutableState. CloudStorageCard reads and writes them directly, and recomposing the card does
    // not reset them.
    val clickCount = remember { mutableIntStateOf(0) }
    val lastClickTime = remember { mutableLongStateOf(0L) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.new_main_bg))
    ) {
        CloudStorageCard(
            clickCount = clickCount,
            lastClickTime = lastClickTime,
            onShowDialog = { showDialog = it }
        )

        FunctionButtons(
            onMyDeviceClick = onMyDeviceClick,
            onMyShareClick = onMyShareClick,
            onMeasureUserClick = onMeasureUserClick,
            onCloudStorageClick = onCloudStorageClick
        )

        SettingsMenu(
            onCommonQuestionClick = onCommonQuestionClick,
            onFeedbackClick = onFeedbackClick,
            onSettingsClick = onSettingsClick,
            onAboutClick = onAboutClick
        )
    }

    // The dialog is only composed while the flag is true. Its text slot is empty, so only the
    // title and the two buttons appear.
    if (showDialog) {
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        // 确认恢复 View 版本
                        showDialog = false
                        VelritraApplication.getInstance().setUseCompose(false)
                        AppUtils.restartApplication(context)
                    }
                ) { Text(stringResource(R.string.common_action_ok)) }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        // 取消
                        showDialog = false
                    }
                ) { Text(stringResource(R.string.common_action_cancel)) }
            },
            title = { Text(stringResource(R.string.common_alert_tips_title)) },
            text = { }
        )
    }
}

/**
 * Draws a 120dp rounded card with a cropped background image and turns plain taps on it into a
 * hidden gesture. The card shows no ripple, and it only reports through onShowDialog.
 */
@Composable
private fun CloudStorageCard(
    clickCount: MutableState<Int>,
    lastClickTime: MutableState<Long>,
    onShowDialog: (Boolean) -> Unit
) {
    // With indication set to null the card gives no visual feedback, so nothing on screen shows
    // that taps are being counted.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .padding(horizontal = 24.dp)
            .clip(RoundedCornerShape(22.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // 单击流程
                val now = System.currentTimeMillis()
                // Each tap is timed against the previous tap, not against the start of the streak.
                // For example, if lastClickTime is still 0, a tap at 1000 ms counts as a new
                // streak and sets the count to 1. Taps at 1300, 1600 and so on, each less than 500
                // ms after the one before, raise the count by one. The tenth such tap opens the
                // dialog.
                val lastClickValue = lastClickTime.value
                if (now - lastClickValue < 500) {
                    clickCount.value += 1
                    // The count goes back to 0 after the dialog is requested. A quick follow-up
                    // tap then only brings it to 1, so another ten rapid taps are needed to open
                    // the dialog again.
                    if (clickCount.value >= 10) {
                        // 连续10次单击，弹出对话框
                        onShowDialog(true)
                        clickCount.value = 0
                    }
                } else {
                    // A gap of 500 ms or more starts a new streak at 1, not 0, because the current
                    // tap is the first tap of that streak.
                    clickCount.value = 1
                }
                // The time is stored after the comparison on every path, so the next tap measures
                // its gap from this tap.
                lastClickTime.value = now
            },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.mipmap.bg_card_2),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
        }
    }
}

/**
 * Places four shortcut buttons of equal width on a rounded card with a shadow, with an 8dp spacer
 * at each end.
 */
@Composable
private fun FunctionButtons(
    onMyDeviceClick: () -> Unit,
    onMyShareClick: () -> Unit,
    onMeasureUserClick: () -> Unit,
    onCloudStorageClick: () -> Unit
) {
    // The shadow comes before the clip in the modifier chain, so the shadow is drawn around the
    // rounded shape and is not cut off by the clip.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .shadow(
                elevation = 3.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = Color.Black.copy(alpha = 0.3f),
                spotColor = Color.Black.copy(alpha = 0.3f)
            )
            .clip(RoundedCornerShape(16.dp))
            .background(
                color = colorResource(id = R.color.new_card_bg),
                shape = RoundedCornerShape(16.dp)
            ),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        Spacer(modifier = Modifier.width(8.dp))
        // A weight of 1f on every button splits the width left after the two spacers into four
        // equal parts.
        FunctionButton(
            modifier = Modifier.weight(1f),
            icon = R.mipmap.ic_wodeshebei,
            label = stringResource(id = R.string.mine_device_title),
            onClick = onMyDeviceClick
        )

        FunctionButton(
            modifier = Modifier.weight(1f),
            icon = R.mipmap.ic_share_3,
            label = stringResource(id = R.string.mine_share_title),
            onClick = onMyShareClick
        )

        FunctionButton(
            modifier = Modifier.weight(1f),
            icon = R.mipmap.ic_yonghu,
            label = stringResource(id = R.string.mine_measure_user_title),
            onClick = onMeasureUserClick
        )

        FunctionButton(
            modifier = Modifier.weight(1f),
            icon = R.mipmap.ic_yunduan,
            label = stringResource(id = R.string.mine_cloud_title),
            onClick = onCloudStorageClick
        )
        Spacer(modifier = Modifier.width(8.dp))
    }
}

/**
 * Shows a 32dp icon above an 11sp centred label. The label also serves as the icon's content
 * description, so screen readers read the same text.
 */
@Composable
private fun FunctionButton(
    modifier: Modifier = Modifier,
    icon: Int,
    label: String,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The padding comes before clickable in the chain, so the 16dp above and below the content are
    // outside the tappable area. The caller's modifier, which carries the weight, comes first of
    // all.
    Column(
        modifier = modifier
            .padding(vertical = 16.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = label,
            modifier = Modifier.size(32.dp)
        )
        Text(
            text = label,
            modifier = Modifier.padding(top = 8.dp),
            color = Color.Black,
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Stacks four menu rows on a rounded card with a shadow. A thin light grey divider sits between
 * each pair of rows, making three dividers in all.
 */
@Composable
private fun SettingsMenu(
    onCommonQuestionClick: () -> Unit,
    onFeedbackClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onAboutClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .shadow(
                elevation = 3.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = Color.Black.copy(alpha = 0.3f),
                spotColor = Color.Black.copy(alpha = 0.3f)
            )
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(id = R.color.new_card_bg))
    ) {
        MenuItem(
            icon = R.mipmap.ic_changjianwenti,
            label = stringResource(id = R.string.health_target_device_info_help),
            onClick = onCommonQuestionClick
        )
        Divider(color = Color.LightGray, thickness = 0.1f.dp)
        MenuItem(
            icon = R.mipmap.ic_wentifankui, 
            label = stringResource(id = R.string.mine_feedback_title),
            onClick = onFeedbackClick
        )
        Divider(color = Color.LightGray, thickness = 0.1f.dp)
        MenuItem(
            icon = R.mipmap.ic_setting, 
            label = stringResource(id = R.string.setting),
            onClick = onSettingsClick
        )
        Divider(color = Color.LightGray, thickness = 0.1f.dp)
        MenuItem(
            icon = R.mipmap.ic_about, 
            label = stringResource(id = R.string.mine_about_title),
            onClick = onAboutClick
        )
    }
}

/**
 * Shows one tappable menu row: a 20dp icon, a 13sp label, and a grey arrow pushed to the far right
 * edge.
 */
@Composable
private fun MenuItem(
    icon: Int,
    label: String,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Here too the padding comes before clickable. The 16dp side margins and the 8dp top and
    // bottom margins are not tappable, and only the inner row responds to a tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = label,
            modifier = Modifier.size(20.dp)
        )
        Text(
            text = label,
            modifier = Modifier.padding(start = 12.dp),
            color = Color.Black,
            fontSize = 13.sp
        )
        // The weighted spacer takes up all the width left over after the icon and label, which
        // pushes the arrow to the end of the row whatever the label length.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(id = R.mipmap.ic_more_1),
            contentDescription = "箭头",
            modifier = Modifier.size(24.dp),
            tint = Color.Gray
        )
    }
}

/**
 * Renders MyScreen in the IDE preview with callbacks that do nothing. The card's tap counter and
 * dialog flag still live inside MyScreen, so they work as they do in the app.
 */
@Composable
@Preview
fun MyScreenPreview() {
    MyScreen(
        onMyDeviceClick = { },
        onMyShareClick = { },
        onMeasureUserClick = { },
        onCloudStorageClick = { },
        onCommonQuestionClick = { },
        onFeedbackClick = { },
        onSettingsClick = { },
        onAboutClick = { }
    )
}
