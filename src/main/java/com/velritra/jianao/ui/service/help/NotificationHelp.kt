/*
 * Handles the notification-listener permission and rebinding of NotificationMonitorService.
 * checkPermission looks for this app's package among the enabled listener packages.
 * goApplyPermission opens the system listener settings with request code APPLY_PERMISSION, so the
 * calling Activity's onActivityResult can check again. startNotificationService acts only when
 * access is granted.
 */
package com.velritra.jianao.ui.service.help

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.velritra.jianao.ui.service.NotificationMonitorService

object NotificationHelp {
    const val APPLY_PERMISSION: Int = 10101
    fun checkPermission(context: Context): Boolean {
        val packageNames: Set<String> = NotificationManagerCompat.getEnabledListenerPackages(context)
        return packageNames.contains(context.packageName)
    }

    fun getApplyPermissionIntent(): Intent? {
        return Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
    }

    fun goApplyPermission(act: Activity) {
        val intent = getApplyPermissionIntent()
        act.startActivityForResult(intent, APPLY_PERMISSION)
    }

    fun startNotificationService(context: Context): Boolean {
        if (checkPermission(context)) {
            val pm = context.packageManager
            // Disabling and then re-enabling the listener component makes the system drop and
            // re-create its binding. DONT_KILL_APP keeps the app process running through both
            // changes.
            pm.setComponentEnabledSetting(ComponentName(context, NotificationMonitorService::class.java),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP)
            context.packageManager.setComponentEnabledSetting(ComponentName(context, NotificationMonitorService::class.java), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            return true
        }
        // When access is not granted, returns false without changing the component.
        return false
    }
}
