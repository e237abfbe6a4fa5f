/*
 * Relays notifications from a fixed set of packages to the BLE device. onNotificationPosted reads
 * the title and text from the notification extras. It maps the package to a display name and a
 * model flag, and returns early for packages not listed. When checkContent passes, it sends the
 * name and "title：content" through BleManager.sendNotification.
 */
package com.velritra.jianao.ui.service

import android.app.Notification
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import ble.BleManager

class NotificationMonitorService : NotificationListenerService() {


    /**
     * Rejects a blank title or blank content, and content containing the system-lag warning text.
     */
    private fun checkContent(title: String?, content: String?): Boolean {
        if (title.isNullOrBlank() || content.isNullOrBlank()){
            return false
        }
        if (content.contains("导致系统卡顿")){
            return false
        }
        return true
    }
    /**
     * True only for a non-blank string that is not the literal text "null".
     */
    private fun isValid(str: String?): Boolean {
        return !str.isNullOrBlank() && str != "null"
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        super.onNotificationPosted(sbn)
        val notification = sbn.notification
        val extras = notification.extras
        val pkg = sbn.packageName
        val title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: ""
        val content = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""
        // model stays 0 for the two call-related packages and is set to 1 by each messaging or
        // social app branch below.
        var model : Int = 0
        val appName = when (pkg) {
            "com.android.server.telecom"-> {
                "未接来电"
            }
            "com.android.incallui"-> {
                // For the in-call UI, the notification title itself becomes the app name, so a
                // blank title makes checkContent reject it.
                title
            }
            "com.tencent.mm"-> {
                model = 1
                "微信"
            }
            "com.tencent.mobileqq"-> {
                model = 1
                "QQ"
            }
            "com.sina.weibo"-> {
                model = 1
                "微博"
            }
            "com.android.mms"-> {
                model = 1
                "短信"
            }
            "com.twitter.android"-> {
                model = 1
                "Twitter"
            }
            "com.facebook.katana"-> {
                model = 1
                "Facebook"
            }
            else -> return
        }
        // checkContent receives appName, not title, so the blank check applies to the mapped name.
        // For example, an incallui notification with an empty title is dropped, while a WeChat one
        // with an empty title is still sent as "：content".
        if (checkContent(appName,content)){
            BleManager.sendNotification(model,appName,"$title：$content"){ _, _, _ -> }
        }
        Log.i("测试：", "包名：$pkg")
        Log.i("测试", "抬头：$title，内容：$content")
    }

    override fun onNotificationRemoved(notification: StatusBarNotification?) {
        super.onNotificationRemoved(notification)
    }
}
