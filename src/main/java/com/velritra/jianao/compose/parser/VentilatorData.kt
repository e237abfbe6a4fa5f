package com.velritra.jianao.compose.parser

/**
 * Parsed ventilator therapy data, holding both realtime and averaged values.
 */
data class VentilatorData(
    val packetType: Int = 0,
    val runStatus: Int = 0,
    val mode: Int = 0,
    val humidifyLevel: Int = 0,
    val rampMinutes: Int = 0,
    val respRate: Int = 0,
    // realtime packets
    val realtimePressure: Float = 0f,
    val realtimeTidalVolume: Int = 0,
    val realtimeLeakLpm: Float = 0f,    // L/min
    val realtimeMinuteVentL: Float = 0f,// L
    // avg packets
    val therapyMinutes: Int = 0,
    val ahi: Int = 0,
    val avgPressure: Float = 0f,
    val avgLeakLpm: Float = 0f,         // L/min
    val avgSpo2: Int = 0,               // %
    val avgPulse: Int = 0,              // bpm
    override val dataType: DateType = DateType.DATA,
    override val rawHex: String = "",
    override val timestamp: Long = System.currentTimeMillis(),
    override val replyCommandHex: String? = null
) : ParsedBleData()
