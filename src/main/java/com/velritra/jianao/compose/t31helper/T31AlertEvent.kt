package com.velritra.jianao.compose.t31helper

import com.velritra.jianao.compose.constant.TempWarningLevel

// ── 告警事件 ─────────────────────────────────────────────────────────────

data class T31AlertEvent(
    val type: Int,             // 0=高温告警, 1=低温提醒
    val mac: String,
    val temp: Float? = null,
    val message: String,       // 已本地化的消息文字
    val warningLevel: TempWarningLevel, // 体温等级
    val isFollow: Boolean = false
)
