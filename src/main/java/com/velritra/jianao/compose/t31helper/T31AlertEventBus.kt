/*
 * Serves as a process-wide hub. Alert producers push T31AlertEvent values, dismiss signals (a MAC)
 * and snooze signals (a MAC and a duration) into three hot flows that collectors observe. It also
 * maps a temperature to a TempWarningLevel and picks localized alert text by type.
 */
package com.velritra.jianao.compose.t31helper

import android.content.Context

import com.velritra.jianao.R
import com.velritra.jianao.compose.constant.Constant
import com.velritra.jianao.compose.constant.TempWarningLevel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object T31AlertEventBus {

  /**
   * Replay is zero, so a collector that subscribes later misses earlier events. The one extra
   * buffer slot lets tryEmit succeed while a collector is still handling the previous event.
   */
  private val _events = MutableSharedFlow<T31AlertEvent>(extraBufferCapacity = 1)
  val events: SharedFlow<T31AlertEvent> = _events.asSharedFlow()

  /** 关闭指定设备（MAC）告警时发出 */
  private val _dismissEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
  val dismissEvents: SharedFlow<String> = _dismissEvents.asSharedFlow()

  /** 推迟提醒事件：Pair(mac, durationMs) */
  private val _snoozeEvents = MutableSharedFlow<Pair<String, Int>>(extraBufferCapacity = 1)
  val snoozeEvents: SharedFlow<Pair<String, Int>> = _snoozeEvents.asSharedFlow()
  fun snooze(mac: String, durationMs: Int) { _snoozeEvents.tryEmit(mac to durationMs) }
  fun dismiss(mac: String) { _dismissEvents.tryEmit(mac) }

  /**
   * tryEmit never suspends. It returns false and the event is lost when subscribers exist and the
   * single buffer slot is still occupied.
   */
  fun emit(event: T31AlertEvent) { _events.tryEmit(event) }

  /** 根据温度值确定体温等级 */
  fun tempForWarningLevel(temp: Float): TempWarningLevel = when {
    // The branches are checked in order, so a reading at or below TOO_LOW_TEMP wins first, and
    // readings between TOO_LOW_TEMP and LOW_FEVER_TEMP fall through to NORMAL.
    temp <= Constant.TOO_LOW_TEMP       -> TempWarningLevel.TOO_LOW
    temp >= Constant.LOW_FEVER_TEMP && temp < Constant.HIGH_FEVER_TEMP -> TempWarningLevel.LOW_FEVER
    temp >= Constant.HIGH_FEVER_TEMP       -> TempWarningLevel.HIGH_FEVER
    else                -> TempWarningLevel.NORMAL
  }

  // ── 文字工具 ────────────────────────────────────────────────────────────

  fun getAlertTitle(context: Context, type: Int) =
    context.getString(if (type == 0) R.string.t31_height_warning_title else R.string.t31_low_warning_title)

  /**
   * Type 0 selects the high-temperature text and any other value selects the low one; isFollow
   * switches to the follower wording.
   */
  fun getAlertMessage(context: Context, type: Int, isFollow: Boolean) =
    if (isFollow) {
      context.getString(
        if (type == 0) R.string.t31_following_height_warning_title
        else R.string.t31_following_low_warning_title
      )
    } else {
      context.getString(
        if (type == 0) R.string.t31_device_height_warning_title
        else R.string.t31_device_low_warning_title
      )
    }
}
