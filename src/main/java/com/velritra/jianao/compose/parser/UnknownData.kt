/*
 * Holds a packet as raw hex only; rawHex must be given, the other fields default.
 */
package com.velritra.jianao.compose.parser

data  class UnknownData (
    override val rawHex: String,
    override val timestamp: Long = System.currentTimeMillis(),
    override val replyCommandHex: String? = null,
    override val dataType: DateType = DateType.DATA
) : ParsedBleData()
