package com.velritra.jianao.compose.parser

/**
 * 解析后的蓝牙数据基类
 * 所有的解析结果都需要继承此类
 */
sealed class ParsedBleData {
    /**
     * Sealed: subclasses must stay in this package and module, so when-matches can be exhaustive.
     */
    abstract val rawHex: String         // 原始 Hex 字符串
    abstract val timestamp: Long        // 接收到数据的时间戳
    abstract val replyCommandHex: String? // 针对该数据包需要回复给设备的 Hex（如果不需要回复则为 null）
    abstract val dataType: DateType // 数据类型
}
