/*
 * Shows one ongoing, high-priority alarm notification that stands for every device currently
 * alerting, keyed by MAC address. The shared set activeAlertMacs records which MACs are alerting.
 * sendAlertNotification adds a MAC and posts under the fixed NOTIFY_ID. The MAC-taking
 * cancelNotification removes one and either cancels the notification or reposts the multi-device
 * summary. cancelAll empties the set and cancels. Because every post reuses one ID, each new post
 * replaces the previous one, and the channel is created before each send posts.
 */
package com.velritra.jianao.compose.t31helper

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.velritra.jianao.R
import com.velritra.jianao.compose.activity.MainActivity

object T31NotificationHelper {

    /**
     * The channel ID must match between createChannel and every NotificationCompat.Builder, or the
     * notifications would not land in the high-importance channel.
     */
    private const val CHANNEL_ID = "t31_alert_channel"
    private const val CHANNEL_NAME = "T31_Alert_Channel"

    // 全局唯一通知 ID
    private const val NOTIFY_ID = 10001

    /**
     * Being a set, repeated alerts from the same MAC do not raise the count; the state lives as
     * long as this object does.
     */
    private val activeAlertMacs = mutableSetOf<String>()

    // 点击通知后触发的 Action
    const val ACTION_DISMISS = "com.velritra.jianao.action.DISMISS_T31_ALERT"

    /**
     * On Android O and above this registers the channel; re-creating an existing ID does not reset
     * the importance the user has chosen, so calling it on every send is harmless. Below O nothing
     * is registered, and the builder's priority applies instead.
     */
    private fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                enableLights(true)
                enableVibration(true)
                setShowBadge(true)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.createNotificationChannel(channel)
        }
    }

    fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * 空实现，不做任何处理
     */
    fun cancelNotification(context: Context, id: Int) {}

    /**
     * 取消全部告警通知
     */
    fun cancelAll(context: Context) {
        // The set is cleared together with the cancel so that the next send counts from one again
        // and uses its own title and content.
        activeAlertMacs.clear()
        NotificationManagerCompat.from(context).cancel(NOTIFY_ID)
    }

    @SuppressLint("MissingPermission", "LaunchActivityFromNotification")
    fun sendAlertNotification(
        context: Context,
        id: Int,
        mac: String,
        value: Float,
        title: String,
        content: String
    ) {
        createChannel(context)
        // The MAC is added before the count is read, so it is included: with A already alerting,
        // adding B gives size 2 and the summary text.
        activeAlertMacs.add(mac)

        // 点击通知意图
        val notifyIntent = Intent(context, MainActivity::class.java).apply {
            action = ACTION_DISMISS
            // With the same request code and FLAG_UPDATE_CURRENT, the existing PendingIntent's
            // extras are replaced, so a tap carries the MAC of the most recent send.
            putExtra("alert_mac", mac)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        val pendingIntent = PendingIntent.getActivity(
            context,
            NOTIFY_ID,
            notifyIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // A single alerting MAC shows the caller's title and content; two or more show the summary
        // title and a content string formatted with the count.
        val (finalTitle, finalContent) = if (activeAlertMacs.size > 1) {
            context.getString(R.string.t31_alert_multi_device_title) to
                    context.getString(R.string.t31_alert_multi_device_content, activeAlertMacs.size)
        } else {
            title to content
        }

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(finalTitle)
            .setContentText(finalContent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setAutoCancel(false)
            .setOngoing(true)
            .setContentIntent(pendingIntent)


        // Ongoing with auto-cancel off, the notification stays until one of the cancel methods
        // removes it.
        NotificationManagerCompat.from(context).notify(NOTIFY_ID, builder.build())
    }

    @SuppressLint("MissingPermission", "LaunchActivityFromNotification")
    fun cancelNotification(context: Context, mac: String) {
        // Removing a MAC that is not in the set changes nothing, and the notification is then
        // reposted or cancelled from the remaining set.
        activeAlertMacs.remove(mac)

        if (activeAlertMacs.isEmpty()) {
            NotificationManagerCompat.from(context).cancel(NOTIFY_ID)
        } else {
            // This intent has no alert_mac extra, and FLAG_UPDATE_CURRENT replaces the extras, so
            // a later tap carries no MAC.
            val notifyIntent = Intent(context, MainActivity::class.java).apply {
                action = ACTION_DISMISS
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            val pendingIntent = PendingIntent.getActivity(
                context, NOTIFY_ID, notifyIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // The summary is reposted even when only one MAC remains, because that device's own
            // title is not stored: with A and B alerting, removing B shows the summary with count
            // 1.
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.t31_alert_multi_device_title))
                .setContentText(context.getString(R.string.t31_alert_multi_device_content, activeAlertMacs.size))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
            NotificationManagerCompat.from(context).notify(NOTIFY_ID, builder.build())
        }
    }
}
