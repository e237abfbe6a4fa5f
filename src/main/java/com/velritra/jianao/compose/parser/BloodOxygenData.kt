package com.velritra.jianao.compose.parser

/**
 * Readings default to 0, so a zero cannot tell an absent value from a measured one; timestamp
 * defaults to creation time.
 */
data class BloodOxygenData(
    val cmdType: String = "",       // CMD: 命令类型
    val status: Int? = null,        // STATUS: 测量状态
    val spo: Int = 0,               // SPO: 血氧 (%)
    val pr: Int = 0,                // PR: 脉率 (bpm)
    val pi: Float = 0f,             // PI: 灌注指数 (%)
    val wave: Int = 0,              // WAVE: 波形/PPG信号
    val battery: String? = null,
    val isSyncTimeRequest: Boolean = false,
    override val rawHex: String = "",
    override val timestamp: Long = System.currentTimeMillis(),
    override val replyCommandHex: String? = null,
    override val dataType: DateType = DateType.DATA
    ) : ParsedBleData()
