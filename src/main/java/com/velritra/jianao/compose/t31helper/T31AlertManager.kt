/*
 * Turns a stream of temperature readings into alert starts and stops, keeping separate state for
 * low and high alerts. A low alert must first be rearmed by a reading at or above the low
 * threshold, then the temperature must stay at or below that threshold for the configured seconds.
 * A high alert needs the temperature to stay at or above its threshold for its seconds. Starting
 * an alert goes to T31AlertMediaManager for sound and vibration and to T31AlertEventBus, plus a
 * system notification when the app is in the background. Recovery, snooze and onDisconnected undo
 * this using lastMac.
 */
package com.velritra.jianao.compose.t31helper

import android.content.Context

import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.TemptureJiSettingInfo
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo
import com.velritra.jianao.app.AppStatusManager
import com.jess.arms.utils.MultiLanguageUtil

/**
 * 温度告警管理器（仅负责业务逻辑：滞回判断、计时、回调）。
 *
 * 音频/震动/WakeLock 播放委托给 [T31AlertMediaManager]。
 */
class T31AlertManager(
    private val context: Context,
    private val isFollowMode: Boolean = false
) {
    // 始终用语言包装的 Context 加载资源
    val ctx: Context = localizedContext()

    /**
     * Zero means no timer is running; otherwise this holds the time of the first reading past the
     * threshold in the current stretch.
     */
    private var lowTempStartTime = 0L
    private var highTempStartTime = 0L

    /**
     * Keeps a fired low alert from firing again in the same stretch; it is cleared on recovery,
     * snooze or disconnect.
     */
    private var isLowWarningTriggered = false
    private var isHighWarningPlaying = false
    /**
     * These are wall-clock deadlines set by snooze; zero means no snooze is active.
     */
    private var highTempSnoozeUntil: Long = 0L
    private var lowTempSnoozeUntil: Long = 0L

    /** 警报退让持续时间（ms） */
    private val SNOOZE_DURATION_MS = 600_000L

    /**
     * 最后一次活跃的设备MAC（用于 onDisconnected 清理）。
     */
    private var lastMac: String = ""

    private fun localizedContext(): Context = MultiLanguageUtil.attachBaseContext(context)

    /**
     * 停止告警 + 清除所有计时状态。
     */
    fun onDisconnected() {
        // Skipped when no reading has arrived since the last reset, so no stop or dismiss targets
        // an empty MAC.
        if (lastMac.isNotEmpty()) {
            T31AlertMediaManager.stopAlert(lastMac)
            T31AlertEventBus.dismiss(lastMac)
        }
        // Clearing the rearm flag means that after a reconnect, a low alert cannot fire until a
        // reading at or above the low threshold arrives.
        dwRingValid           = false
        lowTempStartTime      = 0L
        highTempStartTime     = 0L
        isLowWarningTriggered = false
        isHighWarningPlaying  = false
        lastHighWarningCompletedTime = 0L
        highTempSnoozeUntil   = 0L
        lowTempSnoozeUntil    = 0L
        lastMac               = ""
    }

    /** 释放资源 */
    fun release() {
        onDisconnected()
    }

    // ── 内部工具 ─────────────────────────────────────────────────────────────

    private fun playLowWarning(mac: String, unit: Int, temp: Float) {
        // Stream type 0 makes the low alert play its sound and vibrate once, unlike the looping
        // high alert.
        T31AlertMediaManager.startAlert(ctx, mac, 0)
        notifyAlert(1, mac, unit, temp)
    }

    private fun startHighWarning(mac: String, unit: Int, temp: Float) {
        // Set before media starts, so later readings above the threshold do not start a second
        // high alert.
        isHighWarningPlaying = true
        T31AlertMediaManager.startAlert(ctx, mac, -1)
        notifyAlert(0, mac, unit, temp)
    }

    /**
     * 发出告警事件，App 在后台时另发系统通知。
     */
    private fun notifyAlert(type: Int, mac: String, unit: Int, temp: Float) {
        val title   = T31AlertEventBus.getAlertTitle(ctx, type)
        val message = T31AlertEventBus.getAlertMessage(ctx, type, isFollowMode)
        T31AlertEventBus.emit(T31AlertEvent(
            type = type, mac = mac, temp = temp,
            message = message,
            warningLevel = T31AlertEventBus.tempForWarningLevel(temp),
            isFollow = isFollowMode
        ))
        // App 在后台时发系统通知
        val appBg = AppStatusManager.getInstance()?.isForground() == false
        // appBg is true only when the status manager exists and reports background; a null
        // instance counts as foreground and sends no notification.
        if (appBg) {
            T31NotificationHelper.sendAlertNotification(ctx, type, mac, temp, title, message)
        }
    }

    /**
     * Low-alert rearm flag: any reading at or above dwsz sets it, and only onDisconnected clears
     * it.
     */
    private var dwRingValid = false

    // ── 高温告警最小间隔（10 分钟） ──────────────────
    /** 上次高温告警完成的时间戳，0 表示从未触发 */
    private var lastHighWarningCompletedTime = 0L
    /** 高温告警触发最小间隔（ms） */
    private val HIGH_WARNING_MIN_INTERVAL_MS = 600_000L

    /**
     * 在温度数据回调中调用，处理告警逻辑。
     */
    fun onT31TemperatureData(mac: String, temp: Float, settingInfo: TemptureTieSettingInfo?) {
        // Recorded before the settings check, so even ignored readings decide which MAC later stop
        // and dismiss calls target.
        lastMac = mac
        if (settingInfo == null) return
        // An isOpenRemind value of 1 ends processing for this device.
        if (settingInfo.isOpenRemind == 1) return
        // Readings outside 20 to 45 are dropped without touching any timer, so they neither start
        // nor reset a pending alert.
        if (temp <= 0f || temp < 20f || temp > 45f) return

        // Missing settings fall back to 34 low and 38 high with zero hold time. With zero hold
        // time an alert fires on the second qualifying reading, because the first reading only
        // stores the start time.
        val dwsz = settingInfo.dwsz ?: 34f
        val gwsz = settingInfo.gwsz ?: 38f
        val dwsc = settingInfo.dwsc ?: 0
        val gwsc = settingInfo.gwsc ?: 0
        val now = System.currentTimeMillis()

        // ══════════════════════════════════════════════════════════════════
        // 低温告警管理 (LOW)
        // ══════════════════════════════════════════════════════════════════

        // 低温解锁：温度回升到低温阈值以上时，允许下次真正的低温再次触发
        if (temp >= dwsz) { dwRingValid = true; lowTempStartTime = 0L }

        // Example with dwsz 34 and dwsc 5: after a 34.5 reading rearms, 33.8 at t=0 stores the
        // start, and 33.6 at t=6s passes 6000 >= 5000 and fires once.
        if (dwRingValid && temp <= dwsz) {
            // 用户点过推迟：倒计时内不触发
            if (lowTempSnoozeUntil > 0 && now < lowTempSnoozeUntil) {
                // snooze 有效期内，跳过
            } else {
                // The expired deadline is zeroed so timing restarts normally on the next branch.
                if (lowTempSnoozeUntil > 0) lowTempSnoozeUntil = 0L // snooze 过期，清除
                if (lowTempStartTime == 0L) {
                    lowTempStartTime = now
                } else if (now - lowTempStartTime >= dwsc * 1000 && !isLowWarningTriggered) {
                    isLowWarningTriggered = true
                    playLowWarning(mac, settingInfo.unit.toInt(), temp)
                }
            }
        } else {
            // Any reading above dwsz, or a low reading before rearm, lands here and resets the low
            // timer.
            lowTempStartTime = 0L
            // Only a reading strictly above dwsz counts as recovery; exactly dwsz stays in the low
            // branch.
            if (temp > dwsz && isLowWarningTriggered) {
                // 温度恢复正常，清除低温告警状态
                isLowWarningTriggered = false
                T31AlertMediaManager.stopAlert(mac)
                T31NotificationHelper.cancelNotification(ctx, mac)
                if (lastMac.isNotEmpty()) T31AlertEventBus.dismiss(lastMac)
            }
        }

        // ══════════════════════════════════════════════════════════════════
        // 高温告警管理 (HEIGHT)
        // ══════════════════════════════════════════════════════════════════

        if (temp >= gwsz) {
            // The high branch has no rearm flag; only the hold time, isHighWarningPlaying and the
            // checks below gate it. Example with gwsz 38 and gwsc 10: 38.2 at t=0 stores the
            // start, and 38.4 at t=12s starts the looping alert.
            if (highTempStartTime == 0L) {
                highTempStartTime = now
            } else if (now - highTempStartTime >= gwsc * 1000
                       && !isHighWarningPlaying) {
                // 应用推迟退让：退让期内不触发
                if (highTempSnoozeUntil > 0 && now < highTempSnoozeUntil) {
                    // snooze 有效期内，跳过
                } else {
                    // 最小间隔检查：上次告警完成到现在不足 10 分钟则跳过
                    if (lastHighWarningCompletedTime > 0 &&
                        now - lastHighWarningCompletedTime < HIGH_WARNING_MIN_INTERVAL_MS) {
                        // 间隔冷却中，跳过
                    } else {
                        startHighWarning(mac, settingInfo.unit.toInt(), temp)
                    }
                }
            }
        } else {
            // Dropping below gwsz resets the hold timer, so even a brief dip restarts the full
            // gwsc wait.
            highTempStartTime = 0L
            if (isHighWarningPlaying) {
                // 温度恢复正常，清除高温警报状态
                isHighWarningPlaying = false
                T31AlertMediaManager.stopAlert(mac)
                T31NotificationHelper.cancelNotification(ctx, mac)
                if (lastMac.isNotEmpty()) T31AlertEventBus.dismiss(lastMac)
            }
        }
    }

    /**
     * T28设备温度数据回调 - 处理告警逻辑
     */
    fun onT28TemperatureData(mac: String, temp: Float, settingInfo: TemptureJiSettingInfo?) {
        // Unlike the T31 path, this keeps no timers or flags. Every in-range reading at or above
        // gwsz, or at or below dwsz, starts a single-play alert and emits an event; readings
        // between the thresholds do nothing.
        if (settingInfo == null) return
        // Only an isOpenRemind value of 0 proceeds.
        if (settingInfo.isOpenRemind != 0) return  // 提醒关闭时不处理
        if (temp <= 0f || temp < 20f || temp > 45f) return

        val dwsz = settingInfo.dwsz ?: 34f
        val gwsz = settingInfo.gwsz ?: 38f

        // 高温告警
        if (temp >= gwsz) {
            T31AlertMediaManager.startAlert(ctx, mac, 0)
            T31AlertEventBus.emit(T31AlertEvent(
                type = 0, mac = mac, temp = temp,
                message = if (isFollowMode) ctx.getString(R.string.t31_following_height_warning_title)
                          else ctx.getString(R.string.t31_device_height_warning_title),
                warningLevel = T31AlertEventBus.tempForWarningLevel(temp),
                isFollow = isFollowMode
            ))
        }
        // 低温提醒
        else if (temp <= dwsz) {
            T31AlertMediaManager.startAlert(ctx, mac, 0)
            T31AlertEventBus.emit(T31AlertEvent(
                type = 1, mac = mac, temp = temp,
                message = if (isFollowMode) ctx.getString(R.string.t31_following_low_warning_title)
                          else ctx.getString(R.string.t31_device_low_warning_title),
                warningLevel = T31AlertEventBus.tempForWarningLevel(temp),
                isFollow = isFollowMode
            ))
        }
    }

    /**
     * 推迟当前告警（snooze）：暂停播放并在 10 分钟内不会再次触发同一告警。
     * @param type  0=高温告警，其他=低温提醒
     */
    fun snooze(type: Int) {
        if (type == 0) {
            // 高温推迟：走应用层退让期机制，10 分钟内不会触发
            highTempSnoozeUntil = System.currentTimeMillis() + SNOOZE_DURATION_MS
            // Clearing the flag lets the high alert start again once the deadline passes. That
            // happens on the next still-high reading, because highTempStartTime is kept.
            isHighWarningPlaying = false
            T31AlertMediaManager.stopAlert(lastMac)
        } else {
            // 低温推迟：走应用层退让期机制，10 分钟内不会触发
            lowTempSnoozeUntil = System.currentTimeMillis() + SNOOZE_DURATION_MS
            // Resetting the start time means that after the ten minutes, the low reading must
            // persist another dwsc seconds before firing again.
            isLowWarningTriggered = false
            lowTempStartTime = 0L
            T31AlertMediaManager.stopAlert(lastMac)
            if (lastMac.isNotEmpty()) T31AlertEventBus.dismiss(lastMac)
        }
    }
}
