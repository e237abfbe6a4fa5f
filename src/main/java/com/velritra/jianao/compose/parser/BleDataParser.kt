/*
 * Turns raw BLE notification bytes into lists of ParsedBleData records, choosing a decoder from
 * the device type string. parse renders the bytes once as an uppercase hex string and passes both
 * forms down. Decoders built on the existing Result classes read the bytes, while the V3.0 blood
 * pressure, V3.5 thermometer, history and config paths slice the hex text by character offsets,
 * two characters per byte. Frames that fail validation give an empty list, unrecognised prefixes
 * give UnknownData, and some records carry a reply command built by the matching Relay class. The
 * object keeps no state, and the two public T28 V3.5 helpers are called directly rather than
 * through parse.
 */
package com.velritra.jianao.compose.parser

import android.annotation.SuppressLint
import com.velritra.jianao.api.entity.ble.BloodOxygenRelay
import com.velritra.jianao.api.entity.ble.BloodOxygenResult
import com.velritra.jianao.api.entity.ble.BloodPressureResult
import com.velritra.jianao.api.entity.ble.BloodPressureResultV3_0
import com.velritra.jianao.api.entity.ble.TWJResultV3_5
import com.velritra.jianao.api.entity.ble.TemperatureRelay
import com.velritra.jianao.api.entity.ble.TemperatureResult
import com.velritra.jianao.api.entity.ble.TwjRelay
import com.velritra.jianao.api.entity.ble.TwjResult
import com.velritra.jianao.compose.constant.DeviceType
import com.velritra.jianao.compose.constant.parseDeviceType
import com.velritra.jianao.utils.HexUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * BLE 数据解析器
 * 按设备类型分发，复用现有 Result 类进行底层帧解析，
 * 将解析结果转换为 ParsedBleData 密封类返回。
 */
object BleDataParser {

    /**
     * Every decoder receives the same bytes and hex. Device types that the when does not list fall
     * back to a single UnknownData that carries the hex.
     */
    fun parse(deviceType: String, data: ByteArray): List<ParsedBleData> {
        // Uppercasing makes the prefix checks against literals such as "FDFD" and "FEFD1A"
        // independent of the case the formatter produces.
        val hex = HexUtils.formatHexString(data).uppercase()
        val type = parseDeviceType(deviceType)

        return when (type) {
            DeviceType.BLOOD_PRESSURE -> parseBpmData(data, hex)
            DeviceType.OXIMETER -> parseBomData(data, hex)
            DeviceType.THERMOMETER -> parseT28Data(data, hex)
            DeviceType.THERMAL_PATCH -> parseT31Data(data, hex)
            DeviceType.VENTILATOR -> parseVentilatorData(data, hex)
            else -> listOf(UnknownData(hex))
        }
    }

    // ======================== 血氧仪 ========================

    private fun parseBomData(value: ByteArray, hex: String): List<BloodOxygenData> {
        // A frame that fails the Result class's validity check gives an empty list, so no record
        // and no reply command come out of it.
        val result = BloodOxygenResult(value)
        if (!result.isValid()) return emptyList()

        val cmdType = result.cmdType
        // The predicates are tried in order and the first match wins. A valid frame that matches
        // none still yields a bare record with only cmdType and rawHex.
        return when {
            result.isSetCidCmd() -> listOf(
                BloodOxygenData(
                    cmdType = cmdType, rawHex = hex,
                    replyCommandHex = BloodOxygenRelay.createCIDRelayCmd(),
                    dataType = DateType.COMMAND
                )
            )
            // Each getData value is parsed with toInt(16), so a field that is not hex text throws
            // out of parse, because this branch has no try.
            result.isBloodOxygenCmd() -> {
                // The fields are read as base-16 text. Saturation, the second value and pi are
                // kept only when status is 1 and are zeroed otherwise; the wave is always passed
                // through.
                val status = result.getData(0).toInt(16)
                val ssX = result.getData(1).toInt(16)
                val ssD = result.getData(2).toInt(16)
                // pi is stored in tenths: xY = 0x2D = 45 with status 1 gives pi 4.5.
                val xY = result.getData(3).toInt(16)
                val wave = result.getData(4).toInt(16)
                listOf(
                    BloodOxygenData(
                        cmdType = cmdType,
                        status = status,
                        spo = if (status == 1) ssX else 0,
                        pr = if (status == 1) ssD else 0,
                        pi = if (status == 1) xY / 10f else 0f,
                        wave = wave,
                        replyCommandHex = BloodOxygenRelay.createBloodOxygenRelayCmd(),
                        rawHex = hex,
                    )
                )
            }
            // Sync-time requests are flagged with isSyncTimeRequest and tagged COMMAND so they are
            // answered with the sync-time relay command rather than shown as a measurement.
            result.isSyncTimeCmd() -> listOf(
                BloodOxygenData(
                    cmdType = cmdType, isSyncTimeRequest = true, rawHex = hex,
                    replyCommandHex = BloodOxygenRelay.createSyncTimeRelayCmd(),
                    dataType = DateType.COMMAND
                )
            )
            result.isErrorCmd() -> listOf(
                BloodOxygenData(
                    cmdType = cmdType, rawHex = hex,
                    replyCommandHex = BloodOxygenRelay.createErrorRelayCmd(),
                    dataType = DateType.COMMAND
                )
            )
            // Battery frames take the level from the Result class and set no reply command.
            result.isBatteryCmd() -> listOf(
                BloodOxygenData(
                    cmdType = cmdType, battery = result.battery, rawHex = hex,
                    dataType = DateType.BATTERY
                )
            )
            else -> listOf(BloodOxygenData(cmdType = cmdType, rawHex = hex))
        }
    }

    // ======================== 血压仪 ========================

    private fun parseBpmData(value: ByteArray, hex: String): List<ParsedBleData> {
        // The leading byte picks the protocol. 0x55 goes to the V3.0 parser, which needs only the
        // hex text, and 0xFDFD goes to the byte-based legacy parser.
        return when {
            hex.startsWith("55") -> parseBpmV30(hex)
            hex.startsWith("FDFD") -> parseBpmLegacy(value, hex)
            else -> listOf(UnknownData(hex))
        }
    }

    private fun parseBpmLegacy(value: ByteArray, hex: String): List<BloodPressureData> {
        val result = BloodPressureResult(value)
        if (!result.isValid()) return emptyList()

        return when {
            // The start frame carries no values, only the START status.
            result.isStart() -> listOf(
                BloodPressureData(
                    status = BpmStatus.START, rawHex = hex
                )
            )
            // The pressure text is parsed as a decimal string, and anything non-numeric becomes 0
            // rather than failing.
            result.isMeasuring() -> listOf(
                BloodPressureData(
                    status = BpmStatus.MEASURING,
                    pressure = result.pressure.toIntOrNull() ?: 0,
                    rawHex = hex, dataType = DateType.PROCESS
                )
            )
            // The systolic, diastolic and pulse text each fall back to 0 independently when not
            // numeric.
            result.isEnd() -> listOf(
                BloodPressureData(
                    status = BpmStatus.COMPLETED,
                    sbp = result.sys.toIntOrNull() ?: 0,
                    dbp = result.dia.toIntOrNull() ?: 0,
                    pulse = result.pul.toIntOrNull() ?: 0,
                    rawHex = hex
                )
            )
            // Error frames are tagged COMMAND and carry the Result class's message but no reply.
            result.isError() -> listOf(
                BloodPressureData(
                    status = BpmStatus.ERROR,
                    errorMsg = result.errorMsg, rawHex = hex,
                    dataType = DateType.COMMAND
                )
            )
            else -> emptyList()
        }
    }

    private fun parseBpmV30(hex: String): List<BloodPressureData> {
        // Only notify data and history replies produce records. Every other reply type, including
        // an unmatched one, gives an empty list.
        val replyType = BloodPressureResultV3_0.ReplyType.find(hex)

        return when (replyType) {
            BloodPressureResultV3_0.ReplyType.REPLY_OR_NOTIFY_DATA -> {
                val results = mutableListOf<BloodPressureData>()
                // A substring or parse failure is caught and printed, and whatever was added
                // before it is returned. A block that fails before its add contributes nothing.
                try {
                    // Offsets are character positions: chars 8–9 are byte 4 (model) and chars
                    // 12–13 are byte 6 (data kind).
                    val model = hex.substring(8, 10).toInt(16)
                    val dataKind = hex.substring(12, 14).toInt(16)

                    // For model 2 with kind 0, the in-progress pressure is read from chars 32–35
                    // (bytes 16–17) as a big-endian value; for example "00B4" gives 180. The
                    // length check keeps the substring in range.
                    if (model == 2 && dataKind == 0) {
                        if (hex.length >= 36) {
                            val pressure = hex.substring(32, 36).toLong(16).toInt()
                            results.add(
                                BloodPressureData(
                                    status = BpmStatus.MEASURING,
                                    pressure = pressure,
                                    rawHex = hex, dataType = DateType.PROCESS
                                )
                            )
                        }
                    }
                    // A kind 1 frame of at least 12 bytes holds the final reading in bytes 9, 10
                    // and 11; for example "78", "50", "48" give 120/80/72. Because dataKind
                    // differs between the two checks, a frame yields at most one record.
                    if (dataKind == 1 && hex.length >= 24) {
                        val sys = hex.substring(18, 20).toInt(16)
                        val dia = hex.substring(20, 22).toInt(16)
                        val pul = hex.substring(22, 24).toInt(16)
                        results.add(
                            BloodPressureData(
                                status = BpmStatus.COMPLETED,
                                sbp = sys, dbp = dia, pulse = pul,
                                rawHex = hex
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                results
            }
            BloodPressureResultV3_0.ReplyType.REPLY_GET_HISTORY -> parseBpmHistory(hex)
            else -> emptyList()
        }
    }

    @SuppressLint("DefaultLocale")
    private fun parseBpmHistory(hex: String): List<BloodPressureData> {
        val results = mutableListOf<BloodPressureData>()
        try {
            // Each history record is 40 hex characters (20 bytes).
            val recordLength = 40
            // count rounds up, but a trailing partial record is skipped below. For example, 100
            // chars gives count 3, and the third slice (chars 80–100) is only 20 chars, so it is
            // dropped.
            val count = if (hex.length % recordLength == 0) hex.length / recordLength else hex.length / recordLength + 1

            for (i in 0 until count) {
                val start = i * recordLength
                val end = min(start + recordLength, hex.length)
                // Only whole records are decoded, which keeps every fixed offset below inside the
                // slice.
                if (end - start < recordLength) continue

                val singleHex = hex.substring(start, end)
                // The first 8 characters (4 bytes) of each record are dropped, and all later
                // offsets are relative to this body.
                val body = singleHex.substring(8)

                val model = body.substring(0, 2).toInt(16)
                // Body bytes 4, 5 and 6 hold systolic, diastolic and pulse.
                val sys = body.substring(8, 10).toInt(16)
                val dia = body.substring(10, 12).toInt(16)
                val pul = body.substring(12, 14).toInt(16)

                // Body bytes 8–13 give year, month, day, hour, minute and second, each zero-padded
                // to two digits. The year gets "20" prepended, so 0x18 becomes "24" and then 2024.
                val year = String.format("%02d", body.substring(16, 18).toInt(16))
                val month = String.format("%02d", body.substring(18, 20).toInt(16))
                val day = String.format("%02d", body.substring(20, 22).toInt(16))
                val hour = String.format("%02d", body.substring(22, 24).toInt(16))
                val min = String.format("%02d", body.substring(24, 26).toInt(16))
                val sec = String.format("%02d", body.substring(26, 28).toInt(16))

                val timeStr = "20$year-$month-$day $hour:$min:$sec"
                // A new non-lenient formatter is built per record, so out-of-range fields such as
                // month 13 throw instead of rolling over. The time is read in the default locale
                // and time zone.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
                    isLenient = false
                }
                // An unparseable date falls back to the current time, so the record is still kept.
                val timestamp = try {
                    sdf.parse(timeStr)?.time ?: System.currentTimeMillis()
                } catch (e: Exception) {
                    System.currentTimeMillis()
                }

                // rawHex holds only this record's slice, not the whole notification.
                results.add(
                    BloodPressureData(
                        status = BpmStatus.COMPLETED,
                        sbp = sys, dbp = dia, pulse = pul,
                        isHistoryData = true, rawHex = singleHex,
                        timestamp = timestamp,
                        dataType = DateType.DATA
                    )
                )
            }
        } catch (e: Exception) {
            // The try wraps the whole loop, so an exception in one record stops decoding and
            // returns only the records before it.
            e.printStackTrace()
        }
        return results
    }

    // ======================== T28 体温计 ========================

    private fun parseT28Data(value: ByteArray, hex: String): List<ParsedBleData> {
        return when {
            // V3.5 frames are FEFD or FEFC followed by 1A or 15. This check must come first
            // because FEFD1A and FEFD15 also start with FEFD.
            hex.startsWith("FEFD1A") || hex.startsWith("FEFD15") ||
                    hex.startsWith("FEFC1A") || hex.startsWith("FEFC15") -> parseT28V35(hex)
            // Any other FEFD frame goes to the legacy byte parser, while FEFC frames without 1A or
            // 15 are unknown.
            hex.startsWith("FEFD") -> parseT28Legacy(value, hex)
            else -> listOf(UnknownData(hex))
        }
    }

    private fun parseT28Legacy(value: ByteArray, hex: String): List<TemperatureData> {
        val result = TwjResult(value)
        if (!result.isValid()) return emptyList()

        return when {
            // The temperature text becomes 0 when it is not numeric, and the reply is the start
            // command from TwjRelay.
            result.isTemperatureCmd() -> listOf(
                TemperatureData(
                    temperature = result.temperature.toFloatOrNull() ?: 0f,
                    unit = result.unitName,
                    mode = result.modeTypeName,
                    rawHex = hex,
                    replyCommandHex = TwjRelay.createStartCmd()
                )
            )
            // Error frames report temperature 0 with the message and are tagged COMMAND.
            result.isErrorCmd() -> listOf(
                TemperatureData(
                    temperature = 0f,
                    errorMsg = result.errorMsg, rawHex = hex,
                    dataType = DateType.COMMAND
                )
            )
            else -> emptyList()
        }
    }

    private fun parseT28V35(hex: String): List<TemperatureData> {
        // Only the four sync-data notify types produce a record, and any other reply type gives an
        // empty list.
        val replyType = TWJResultV3_5.ReplyType.find(hex)

        return when (replyType) {
            TWJResultV3_5.ReplyType.NOTIFY_SYNC_DATA_SSD_ONE,
            TWJResultV3_5.ReplyType.NOTIFY_SYNC_DATA_SSD_TWO,
            TWJResultV3_5.ReplyType.NOTIFY_SYNC_DATA_HSD_ONE,
            TWJResultV3_5.ReplyType.NOTIFY_SYNC_DATA_HSD_TWO -> {
                try {
                    // Chars 8–11 (bytes 4–5) are handed to getTempture together with the reply
                    // type. A failure silently yields an empty list rather than a printed trace.
                    val tempStr = hex.substring(8, 12)
                    val temperature = TWJResultV3_5.getTempture(replyType, tempStr)
                    listOf(
                        TemperatureData(
                            temperature = temperature.toFloatOrNull() ?: 0f,
                            rawHex = hex
                        )
                    )
                } catch (e: Exception) {
                    emptyList()
                }
            }
            else -> emptyList()
        }
    }

    // ======================== T31 体温贴 ========================

    private fun parseT31Data(value: ByteArray, hex: String): List<TemperatureData> {
        val results = mutableListOf<TemperatureData>()

        // A buffer longer than 26 chars (13 bytes) that starts with A6 is treated as a batch and
        // cut into 26-char frames; only the first frame's prefix is checked. For example, 60 chars
        // gives two frames and the last 8 chars are dropped. A frame of exactly 26 chars takes the
        // single-frame path.
        if (hex.length > 26 && hex.startsWith("A6")) {
            for (i in hex.indices step 26) {
                val end = min(i + 26, hex.length)
                if (end - i == 26) {
                    val singleHex = hex.substring(i, end)
                    // Each slice is converted back to bytes because TemperatureResult works on
                    // bytes.
                    val singleValue = HexUtils.hexStringToBytes(singleHex)
                    results.addAll(parseT31SingleFrame(singleValue, singleHex))
                }
            }
        } else {
            results.addAll(parseT31SingleFrame(value, hex))
        }
        return results
    }

    private fun parseT31SingleFrame(value: ByteArray, hex: String): List<TemperatureData> {
        // An invalid frame gives an empty list, which just adds nothing to a batch.
        val result = TemperatureResult(value)
        if (!result.isValid()) return emptyList()

        return when {
            result.isSetCidCmd() -> listOf(
                TemperatureData(
                    temperature = 0f,
                    rawHex = hex, replyCommandHex = TemperatureRelay.createCIDRelayCmd(),
                    dataType = DateType.COMMAND
                )
            )
            // Temperature frames carry both the reading and the sensor reading and set no reply.
            result.isTemperatureCmd() -> listOf(
                TemperatureData(
                    temperature = result.wenDu,
                    sensorTemperature = result.cgWenDu,
                    rawHex = hex,
                    replyCommandHex = null
                )
            )
            result.isSyncTimeCmd() -> listOf(
                TemperatureData(
                    temperature = 0f,
                    rawHex = hex, replyCommandHex = TemperatureRelay.createSyncTimeRelayCmd(),
                    dataType = DateType.COMMAND
                )
            )
            result.isErrorCmd() -> listOf(
                TemperatureData(
                    temperature = 0f,
                    errorMsg = result.errorMsg, rawHex = hex,
                    replyCommandHex = TemperatureRelay.createErrorRelayCmd(),
                    dataType = DateType.COMMAND
                )
            )
            // Measure-mode frames are tagged COMMAND with no reply and no values.
            result.isMeasureModeCmd() -> listOf(
                TemperatureData(temperature = 0f, rawHex = hex, dataType = DateType.COMMAND)
            )
            // Battery frames carry only the level, tagged BATTERY.
            result.isBatteryCmd() -> listOf(
                TemperatureData(
                    temperature = 0f,
                    battery = result.battery,
                    rawHex = hex, dataType = DateType.BATTERY
                )
            )
            else -> emptyList()
        }
    }

    // ======================== 无创呼吸机 ========================

    private fun parseVentilatorData(value: ByteArray, hex: String): List<VentilatorData> {
        // 单字节无符号值
        fun u8(bytes: ByteArray, index: Int): Int = bytes[index].toInt() and 0xFF

        // 大端序双字节无符号值
        fun u16(bytes: ByteArray, index: Int): Int =
            ((bytes[index].toInt() and 0xFF) shl 8) or (bytes[index + 1].toInt() and 0xFF)

        val results = mutableListOf<VentilatorData>()
        // The buffer must be a whole number of 16-byte packets. Otherwise nothing is decoded, not
        // even the complete packets. An empty array passes the check and gives an empty list.
        if (value.size % 16 != 0) return results

        for (i in value.indices step 16) {
            val end = i + 16
            val pkg = value.copyOfRange(i, end)
            // Each packet must start with 0xD1 and end with 0xD5. Packets that do not are skipped,
            // and the rest are still decoded.
            if ((pkg[0].toInt() and 0xFF) != 0xD1 || (pkg[15].toInt() and 0xFF) != 0xD5) continue

            val type = pkg[1].toInt() and 0xFF
            // Byte 1 selects the layout: 1 is realtime and 2 is summary. Any other value is
            // skipped.
            if (type != 1 && type != 2) continue

            // Byte offsets are doubled because each byte is two hex characters.
            val singleHex = hex.substring(i * 2, min(end * 2, hex.length))

            if (type == 1) {
                // Bytes 2–6 are single-byte settings. The two-byte fields are big-endian, and
                // pressure, leak and minute ventilation are in tenths; for example, bytes 0x00
                // 0x64 at index 7 give 100, which is 10.0.
                results.add(
                    VentilatorData(
                        packetType = 1,
                        runStatus = u8(pkg, 2),
                        mode = u8(pkg, 3),
                        humidifyLevel = u8(pkg, 4),
                        rampMinutes = u8(pkg, 5),
                        respRate = u8(pkg, 6),
                        realtimePressure = u16(pkg, 7) / 10f,
                        realtimeTidalVolume = u16(pkg, 9),
                        realtimeLeakLpm = u16(pkg, 11) / 10f,
                        realtimeMinuteVentL = u16(pkg, 13) / 10f,
                        rawHex = singleHex
                    )
                )
            } else {
                // The therapy time is divided by 60 and rounded to an int, e.g. 150 gives 2.5, which rounds to
                // 3.
                results.add(
                    VentilatorData(
                        packetType = 2,
                        therapyMinutes = (u16(pkg, 3) / 60f).roundToInt(),
                        ahi = u16(pkg, 5),
                        avgPressure = u16(pkg, 7) / 10f,
                        avgLeakLpm = u16(pkg, 9) / 10f,
                        avgSpo2 = u16(pkg, 11),
                        avgPulse = u16(pkg, 13),
                        rawHex = singleHex
                    )
                )
            }
        }
        return results
    }

    // ======================== T28V35 配置解析 ========================

    fun parseT28V35Config(hex: String): T28V35Config? {
        // Anything under 12 chars cannot hold the bytes 4–5 read below.
        if (hex.length < 12) return null
        val replyType = TWJResultV3_5.ReplyType.find(hex)
        // Only the setting query reply is parsed, and every other type gives null.
        if (replyType != TWJResultV3_5.ReplyType.REPLY_SETTING_QRY) return null

        return try {
            // Byte 5 holds the battery value and byte 4 the sync-time support flag. Any exception
            // from the helpers makes the result null.
            val batty = TWJResultV3_5.getBatty(hex.substring(10, 12))
            val supportSync = TWJResultV3_5.isSupportSyncTime(hex.substring(8, 10))
            T28V35Config(batteryLevel = batty, isSupportSyncTime = supportSync, rawHex = hex)
        } catch (e: Exception) {
            null
        }
    }

    // ======================== T28V35 历史记录解析 ========================

    @SuppressLint("DefaultLocale")
    fun parseT28V35HistoryFrames(hex: String): List<T28V35HistoryFrame> {
        val results = mutableListOf<T28V35HistoryFrame>()
        // Each history packet is 32 hex characters (16 bytes), and shorter input gives an empty
        // list.
        if (hex.length < 32) return results

        val packetLength = 32
        // count rounds down, so trailing characters that do not fill a packet are ignored.
        val count = hex.length / packetLength

        for (i in 0 until count) {
            val start = i * packetLength
            val end = start + packetLength
            if (end > hex.length) continue

            val singleHex = hex.substring(start, end)
            // The try is per packet, so a bad packet is printed and skipped while the others are
            // still returned.
            try {
                // Temperature is bytes 4–5 as a big-endian value in tenths; for example, 0x01 and
                // 0x6D give 365, which is 36.5.
                val tempHigh = singleHex.substring(8, 12).substring(0, 2).toInt(16)
                val tempLow = singleHex.substring(8, 12).substring(2, 4).toInt(16)
                val temperature = (tempHigh * 256 + tempLow) / 10.0f

                // Bytes 6–11 form a date string with "20" prepended to the year. Unlike the blood
                // pressure history, it is never converted to a timestamp.
                val year = String.format("%02d", singleHex.substring(12, 14).toInt(16))
                val month = String.format("%02d", singleHex.substring(14, 16).toInt(16))
                val day = String.format("%02d", singleHex.substring(16, 18).toInt(16))
                val hour = String.format("%02d", singleHex.substring(18, 20).toInt(16))
                val minute = String.format("%02d", singleHex.substring(20, 22).toInt(16))
                val second = String.format("%02d", singleHex.substring(22, 24).toInt(16))
                val timeStr = "20$year-$month-$day $hour:$minute:$second"

                // Bytes 2 and 3 are stored as the current index and the total count.
                val minId = singleHex.substring(4, 6).toInt(16)
                val maxId = singleHex.substring(6, 8).toInt(16)

                results.add(
                    T28V35HistoryFrame(
                        temperature = temperature,
                        dateStr = timeStr,
                        currentIdx = minId,
                        totalCount = maxId,
                        rawHex = singleHex
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return results
    }
}
