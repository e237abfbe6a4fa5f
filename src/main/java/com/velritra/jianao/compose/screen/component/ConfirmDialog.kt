/*
 * Draws a modal confirmation dialog inside the current layout rather than in a separate window: a
 * full-screen dimmed scrim stacked above its siblings with the largest zIndex, and a rounded card
 * centred on it. Visibility is driven only by showDialog. Back press, scrim tap, close icon and
 * cancel button all just call onDismiss, and confirm calls onConfirm, so the caller must set
 * showDialog to false itself. The card body shows exactly one of a loading view, an error view,
 * the message or caller content, followed by a divider and a row of up to two buttons.
 */
package com.velritra.jianao.compose.screen.component

import androidx.activity.compose.BackHandler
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
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.velritra.jianao.R

/**
 *   ConfirmDialog(
 *      showDialog = true,
 *      title = "Logout",
 *      message = "Are you sure you want to end your current session?",
 *      confirmText = "Log Out",
 *      confirmColor = Color.Red,
 *      onDismiss = { showDialog = false },
 *      onConfirm = { viewModel.logout() }
 *   )
 */
@Composable
fun ConfirmDialog(
    modifier: Modifier = Modifier
        .padding(horizontal = 32.dp, vertical = 0.dp),
    showDialog: Boolean,
    title: String = stringResource(id = R.string.common_alert_tips_title),
    message: String = "",
    confirmText: String = stringResource(id = R.string.common_action_ok),
    cancelText: String = stringResource(id = R.string.common_action_cancel),
    isConfirm: Boolean = true,
    isCancel: Boolean = true,
    confirmColor: Color = colorResource(id = R.color.new_theme_purple_light),
    cancelColor: Color = Color.Gray,
    dismissOnClickOutside: Boolean = true,
    isLoading: Boolean = false,
    error: String? = null,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
    isContent: Boolean = false,
    showCloseButton: Boolean = false,
    content: @Composable () -> Unit = {}
) {
    // Returning before any composable is emitted means nothing is drawn and no back handler is
    // registered while the dialog is hidden.
    if (!showDialog) return
    
    // The same flag gates both back-press and scrim-tap dismissal, so turning it off leaves the
    // close icon and cancel button as the only ways to dismiss.
    if (dismissOnClickOutside) {
        // This is registered only while the dialog is composed, so it takes over back presses just
        // as long as the dialog is visible.
        BackHandler(enabled = true, onBack = onDismiss)
    }
    
    // 全屏拦截遮罩层
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(Float.MAX_VALUE)
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null, //消除波纹特效
                enabled = dismissOnClickOutside,
                onClick = onDismiss
            ),
        contentAlignment = Alignment.Center

    ) {
        // 2. 中心对话框卡片
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(22.dp))
                .background(colorResource(R.color.new_card_bg))
                // 阻止点击内部内容时触发外部的关闭事件
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                ,
            contentAlignment = Alignment.Center
        ) {

            // The icon is drawn first in the card Box, so the Column composed after it sits above
            // it in drawing order.
            if (showCloseButton) {
                // size(35.dp) is applied before the 12dp top and end padding, so the visible icon
                // is 23dp square inside a 35dp tap area in the card's top-right corner.
                Image(
                    painter = painterResource(id = R.mipmap.ic_close),
                    contentDescription = "关闭",
                    modifier = Modifier
                        .size(35.dp)
                        .align(Alignment.TopEnd)
                        .padding(top = 12.dp, end = 12.dp)
                        .clickable(
                            onClick = onDismiss,
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        )
                )
            }

            // The card width comes from the modifier parameter plus a fixed 16dp of horizontal
            // padding. With the default modifier, that is 32dp + 16dp = 48dp on each side. Passing
            // any custom modifier replaces the default 32dp.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                //title
                Text(
                    text = title,
                    modifier = Modifier.padding(top = 20.dp, bottom = 8.dp),
                    color = Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                // Loading takes precedence over error, and error over the message or content. An
                // error of "" is still non-null and shows ErrorState.
                if (isLoading) {
                    LoadingState()
                } else if (error != null) {
                    // ErrorState is given a fixed 150dp height, so the card keeps a steady size
                    // while the error is shown.
                    ErrorState(errorMsg = error, modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp))
                } else {
                    // The message and the content lambda are mutually exclusive. When isContent is
                    // false, content is never invoked, even if one is passed.
                    if (!isContent) {
                        //message
                        Text(
                            text = message,
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                            color = Color(0xFF666666),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                    } else {
                        //内嵌
                        content.invoke()
                    }
                }

                // The spacer and divider are drawn in every state, so the button row stays in
                // place while loading or showing an error.
                Spacer(modifier = Modifier.height(16.dp))

                // 3. 底部按钮区
                Divider(color = Color(0xFFEEEEEE), thickness = 0.5.dp)
                
                // The vertical separator is always emitted. If only one button flag is true, that
                // button takes all the width except 0.5dp. If both are false, the row holds only
                // the 48dp separator.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Cancel 按钮
                    if (isCancel) {
                        // clickable is applied before padding, so the whole 14dp-padded cell
                        // responds to taps and shows the default ripple, unlike the scrim and
                        // close icon, which use no indication.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .clickable(onClick = onDismiss)
                                .padding(vertical = 14.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The cancel label is coloured by cancelColor, which defaults to gray.
                            Text(
                                text = cancelText,
                                color = cancelColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }

                    // 按钮间垂直分隔线
                    Box(
                        modifier = Modifier
                            .width(0.5.dp)
                            .height(48.dp) // 按钮高度
                            .background(Color(0xFFEEEEEE))
                            .align(Alignment.CenterVertically)
                    )

                    // Confirm 按钮
                    if (isConfirm) {
                        // The buttons stay clickable while isLoading is true, so onConfirm can
                        // fire again unless the caller guards against it.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .clickable(onClick = onConfirm)
                                .padding(vertical = 14.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The confirm label uses confirmColor, which defaults to a colour
                            // resource, so callers can recolour it, for example red for a
                            // destructive action.
                            Text(
                                text = confirmText,
                                color = confirmColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }
        }
    }
}
