package com.velritra.jianao.compose.parser

/**
 * 血压/心率基础数据结构
 */
data class BloodPressureData(
    val status: BpmStatus = BpmStatus.COMPLETED,
    val pressure: Int = 0,
    val sbp: Int = 0,
    val dbp: Int = 0,
    val pulse: Int = 0,
    val errorMsg: String? = null,
    val isHistoryData: Boolean = false,
    override val rawHex: String = "",
    override val timestamp: Long = System.currentTimeMillis(),
    override val replyCommandHex: String? = null,
    override val dataType: DateType = DateType.DATA
) : ParsedBleData()
