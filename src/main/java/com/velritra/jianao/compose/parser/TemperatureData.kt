/*
 * Carries one decoded temperature reading together with its raw hex, reply command and data type.
 */
package com.velritra.jianao.compose.parser

/**
 * Every field has a default, so a partial decode still builds; timestamp is taken when the object
 * is created.
 */
data class TemperatureData(
    val temperature: Float = 0f,
    //传感器温度
    val sensorTemperature: Float? = 0f,
    //温度单位
    val unit: String? = null,
    //模式
    val mode: String? = null,
    //电池信息
    val battery: String? = null,
    val errorMsg: String?=null,
    override val rawHex: String = "",
    override val timestamp: Long = System.currentTimeMillis(),
    override val replyCommandHex: String? = null,
    override val dataType: DateType = DateType.DATA
) : ParsedBleData()
