/*
 * Shows T31 alert cards stacked at the top of the screen, one per device MAC, and removes them
 * when they are acknowledged. Alerts come from three sources: the T31AlertEventBus event stream,
 * its dismiss stream, and the intent parameters passed to the wrapper. All three write to one
 * snapshot state map keyed by MAC, so a newer alert for the same device replaces the card instead
 * of adding a second one. Acknowledging a card snoozes that alert type for its device, stops its
 * sound or vibration through T31AlertMediaManager, and removes the entry. AlertCard draws a single
 * entry and takes its accent colour from the event's warning level.
 */
package com.velritra.jianao.compose.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.velritra.jianao.R
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.compose.ble.BleDeviceManager
import com.velritra.jianao.compose.t31helper.T31AlertEvent
import com.velritra.jianao.compose.t31helper.T31AlertEventBus
import com.velritra.jianao.compose.t31helper.T31AlertMediaManager
import com.velritra.jianao.compose.t31helper.T31NotificationHelper

import com.velritra.jianao.utils.AppContainer

/**
 * 包装器组件，处理并显示 T31 告警
 */
@Composable
fun T31AlertDialogWrapper(
    intentAlertType: Int? = null,
    initialMac: String? = null,
    intentAlertTemp: Float? = null,
) {
    // The context is captured once and used for message lookup, cancelling the notification, and
    // getting the BLE manager instance.
    val context = LocalContext.current
    // key = mac, value = alert event
    val alertEvents = remember { mutableStateMapOf<String, T31AlertEvent>() }

    // 监听 T31AlertEventBus 的告警事件
    LaunchedEffect(Unit) {
        // The Unit key starts this collector once and keeps it running while the wrapper is
        // composed, so every later bus event updates the map.
        T31AlertEventBus.events.collect { event ->
            alertEvents[event.mac] = event
        }
    }

    // 监听消除事件：移除对应 mac 的告警卡片
    LaunchedEffect(Unit) {
        // A dismiss sent by another component removes the card for that MAC; removing a MAC that
        // is not in the map does nothing.
        T31AlertEventBus.dismissEvents.collect { mac ->
            alertEvents.remove(mac)
        }
    }

    // 处理 Intent 告警：直接从 Intent 参数显示告警
    LaunchedEffect(intentAlertType, initialMac, intentAlertTemp) {
        // All three intent values must be present, otherwise nothing is shown. The effect runs
        // again whenever any of them changes.
        if (intentAlertType != null && initialMac != null && intentAlertTemp != null) {
            // A MAC such as "follow_AA:BB" marks a followed device. This changes the alert message
            // and the path the dismiss button takes.
            val isFollowDevice = initialMac.startsWith("follow_")
            val message = T31AlertEventBus.getAlertMessage(context, intentAlertType, isFollowDevice)
            // Writing this entry overwrites any bus alert already held for the same MAC.
            alertEvents[initialMac] = T31AlertEvent(
                type = intentAlertType,
                mac = initialMac,
                temp = intentAlertTemp,
                message = message,
                warningLevel = T31AlertEventBus.tempForWarningLevel(intentAlertTemp),
                isFollow  = isFollowDevice
            )
            // 收到 Intent 告警后，取消对应的通知栏推送
            T31NotificationHelper.cancelNotification(context, initialMac)
        }
    }

    // The column is composed only while there is at least one alert. Its large zIndex draws it
    // above sibling content.
    if (alertEvents.isNotEmpty()) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .zIndex(9999f)
            .padding(horizontal = 16.dp, vertical = 60.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each card's onDismiss captures its own event, so the button acts only on that card's
            // MAC and type.
            alertEvents.values.forEach { event ->
                AlertCard(
                    event = event,
                    onDismiss = {
                        if (event.isFollow) {
                            // 关注设备的告警：在本地暂停提醒并移除
                            T31AlertEventBus.snooze(event.mac, event.type)
                            // Stopping the media here keeps the alert from sounding after its card
                            // is gone.
                            T31AlertMediaManager.stopAlert(event.mac)
                            // For a followed device the snooze is handled by the bus alone,
                            // without the BLE manager.
                            alertEvents.remove(event.mac)
                        } else {
                            // 普通设备的告警：通过 BleDeviceManager 暂停提醒
                            var manager : BleDeviceManager? = null
                            // If getInstance throws, the exception is swallowed and manager stays
                            // null. The snooze call is then skipped, but the sound is still
                            // stopped and the card is still removed.
                            try {
                                manager = BleDeviceManager.getInstance(context, PubModel(AppContainer.repositoryManager(context)))

                            }catch (e:Exception){

                            }
                            manager?.snoozeAlert(event.mac, event.type)
                            T31AlertMediaManager.stopAlert(event.mac)
                            alertEvents.remove(event.mac)
                        }
                    }
                )
            }
        }
    }
}

@Composable
private fun AlertCard(
    event: T31AlertEvent,
    onDismiss: () -> Unit
) {
    // Every level uses the same card background; only the accent colour changes. For example,
    // HIGH_FEVER gives the error red. The accent colour is used for both the shadow and the icon
    // tint.
    val (bgColor, borderColor) = when (event.warningLevel) {
        com.velritra.jianao.compose.constant.TempWarningLevel.HIGH_FEVER -> {
            Pair(colorResource(R.color.new_card_bg), colorResource(R.color.new_error_red))
        }
        com.velritra.jianao.compose.constant.TempWarningLevel.LOW_FEVER -> {
            Pair(colorResource(R.color.new_card_bg), colorResource(R.color.new_waring_orange))
        }
        com.velritra.jianao.compose.constant.TempWarningLevel.NORMAL -> {
            Pair(colorResource(R.color.new_card_bg), colorResource(R.color.new_success_green))
        }
        com.velritra.jianao.compose.constant.TempWarningLevel.TOO_LOW -> {
            Pair(colorResource(R.color.new_card_bg), colorResource(R.color.new_low_temp))
        }
        com.velritra.jianao.compose.constant.TempWarningLevel.INFO -> {
            Pair(colorResource(R.color.new_card_bg), colorResource(R.color.new_theme_purple_light))
        }
    }

    // The status-bar inset padding keeps the card below the system bar. The shadow uses the accent
    // colour at full alpha so the warning level shows as a coloured glow.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.statusBars)
            .shadow(
                elevation = 100.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = borderColor.copy(alpha = 1f),
                spotColor = borderColor.copy(alpha = 1f)
            )
            .background(bgColor),
        shape = RoundedCornerShape(16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) lets this inner row take only the width left over, so the OK button on
            // the right is never pushed off screen.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start){
                Icon(Icons.Default.Warning, contentDescription = null, tint = borderColor)
                Spacer(Modifier.width(8.dp))
                // The text is limited to one line. basicMarquee scrolls a message that is too long
                // to fit, pausing for one second between passes, and Integer.MAX_VALUE iterations
                // keep it scrolling while the card is shown.
                Text(
                    text = event.message,
                    color = Color.Black,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.basicMarquee(
                        iterations = Integer.MAX_VALUE,
                        repeatDelayMillis = 1000,
                        velocity = 30.dp)
                )
            }
            Spacer(Modifier.width(12.dp))
            // The button calls the wrapper's callback, which snoozes the alert, stops the media
            // and removes the card.
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.new_ok))
            }
        }
    }
}
