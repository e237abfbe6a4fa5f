/*
 * Loads one T31 temperature report through PubModel and turns it into StateFlows a UI can collect:
 * the raw record, its readings, alarm thresholds, time range, duration, alarm counts and a
 * localized summary. loadReport is the only entry point: it runs the request on the IO scheduler,
 * handles the result on the main thread, and publishes the record and items. It then reads
 * thresholds from the record's businessParams JSON and passes them to computeStats. computeStats
 * uses countAlarms to count threshold crossings. onCleared ends the last subscription when the
 * ViewModel is discarded.
 */
package com.velritra.jianao.compose.model

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.ViewModel

import com.velritra.jianao.R
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo
import com.velritra.jianao.api.entity.pojo.newPojo.T31ReportItem
import com.velritra.jianao.api.entity.pojo.newPojo.T31ReportRecord
import com.velritra.jianao.api.entity.rsp.BaseResponse
import com.velritra.jianao.api.entity.rsp.newRsp.T31ReportResp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class T31ReportModel(
    private val context: Context,
    private val pubModel: PubModel
) : ViewModel() {

    /**
     * Holds the subscription from the latest loadReport call so onCleared can dispose it.
     */
    private var disposable: Disposable? = null

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    private val _record = MutableStateFlow<T31ReportRecord?>(null)
    val record: StateFlow<T31ReportRecord?> = _record

    private val _dataList = MutableStateFlow<List<T31ReportItem>>(emptyList())
    val dataList: StateFlow<List<T31ReportItem>> = _dataList

    private val _avgTemp = MutableStateFlow("")
    val avgTemp: StateFlow<String> = _avgTemp

    private val _maxTemp = MutableStateFlow("")
    val maxTemp: StateFlow<String> = _maxTemp

    private val _measurementTime = MutableStateFlow("")
    val measurementTime: StateFlow<String> = _measurementTime

    private val _durationRange = MutableStateFlow("")
    val durationRange: StateFlow<String> = _durationRange

    private val _highAlarmCount = MutableStateFlow(0)
    val highAlarmCount: StateFlow<Int> = _highAlarmCount

    private val _lowAlarmCount = MutableStateFlow(0)
    val lowAlarmCount: StateFlow<Int> = _lowAlarmCount

    private val _summary = MutableStateFlow("")
    val summary: StateFlow<String> = _summary

    /**
     * The initial 38.0 and 36.0 match the fallbacks parseThresholds uses when the JSON lacks
     * hRingV or lRingV.
     */
    private val _highThreshold = MutableStateFlow(38.0f)
    val highThreshold: StateFlow<Float> = _highThreshold

    private val _lowThreshold = MutableStateFlow(36.0f)
    val lowThreshold: StateFlow<Float> = _lowThreshold

    @SuppressLint("DefaultLocale")
    private fun computeStats(items: List<T31ReportItem>, highThreshold: Float, lowThreshold: Float) {
        // Sorting by timestamp makes the first and last timestamps the start and end, and puts the
        // readings in time order for the alarm state machine.
        val sortedItems = items.sortedBy { it.timeStamp }
        // Readings whose value is missing or not numeric are dropped, so values can be shorter
        // than sortedItems.
        val values = sortedItems.mapNotNull { it.getVal()?.toFloatOrNull() }
        val timestamps = sortedItems.mapNotNull { it.timeStamp }

        // Time range & duration
        if (timestamps.size >= 2) {
            val startTs = timestamps.first()
            val endTs = timestamps.last()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            _durationRange.value = "${dateFormat.format(Date(startTs))} ~ ${dateFormat.format(Date(endTs))}"
            val diffMs = endTs - startTs
            // Splits the span into whole hours, minutes and seconds, e.g. diffMs 3,723,000 gives 1
            // h, 2 min, 3 s.
            val hours = diffMs / (1000 * 60 * 60)
            val minutes = (diffMs % (1000 * 60 * 60)) / (1000 * 60)
            val seconds = (diffMs % (1000 * 60)) / 1000
            val measurement = "${hours}${context.getString(R.string.hour)} ${minutes}${context.getString(R.string.minute)} $seconds${context.getString(R.string.second)}"

            val (highCount, lowCount) = countAlarms(values, highThreshold, lowThreshold)
            _measurementTime.value = measurement
            _highAlarmCount.value = highCount
            _lowAlarmCount.value = lowCount

            // Summary
            val sb = StringBuilder()
            sb.append(context.getString(R.string.summary_1)).append(" $measurement").append(context.getString(R.string.summary_2))
                .append(" $highCount ").append(context.getString(R.string.summary_3)).append(" $lowCount ").append(context.getString(R.string.summary_4))
            // Any high alarm picks summary_5; with no high alarms, the middle branch reduces to
            // lowCount != 0 and adds nothing; with no alarms at all, summary_6 is appended.
            val remark = when {
                highCount > 0 -> context.getString(R.string.summary_5)
                highCount != 0 || lowCount != 0 -> ""
                else -> context.getString(R.string.summary_6)
            }
            sb.append(remark)
            _summary.value = sb.toString()
        } else {
            _durationRange.value = "--"
            _highAlarmCount.value = 0
            _lowAlarmCount.value = 0
            _summary.value = context.getString(R.string.summary_7)
        }
    }

    /**
     * Counts each entry into the high band and each fall below the low threshold, not each
     * reading, and returns them as (high, low). With 38/36 and readings 35, 37, 39, 39.5, 37, 35,
     * the result is (1, 1): 39 raises high, 39.5 stays high, 37 returns to normal and the final 35
     * raises low.
     */
    private fun countAlarms(values: List<Float>, highThreshold: Float, lowThreshold: Float): Pair<Int, Int> {
        var highCount = 0
        var lowCount = 0
        // Starting in the low state means readings that begin below the low threshold are not
        // counted as a low alarm.
        var state = 0 // 0=low (initial), 1=normal, 2=high
        values.forEach { v ->
            when (state) {
                0 -> when {
                    v > highThreshold -> {
                        highCount++; state = 2
                    }

                    // A reading exactly at the low threshold leaves the state unchanged, because
                    // it must strictly exceed it to count as normal.
                    v > lowThreshold -> state = 1
                }
                1 -> when {
                    v > highThreshold -> {
                        highCount++; state = 2
                    }

                    v < lowThreshold -> {
                        lowCount++; state = 0
                    }
                }
                2 -> when {
                    v < lowThreshold -> {
                        lowCount++; state = 0
                    }

                    // A reading exactly at the high threshold counts as back to normal.
                    v <= highThreshold -> state = 1
                }
            }
        }
        return Pair(highCount, lowCount)
    }

    fun loadReport(reportId: Int, deviceId: Int, deviceHistoryId: Int) {
        // Clears any earlier error so a retry does not keep showing the last failure.
        _isLoading.value = true
        _error.value = null
        disposable = pubModel.getT31Report(reportId, deviceId, deviceHistoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: BaseResponse<T31ReportResp> ->
                    if (response.isSuccess) {
                        val record = response.result?.record
                        _record.value = record
                        // A null record gives an empty list, so computeStats takes its
                        // fewer-than-two-timestamps branch.
                        val items = record?.list ?: emptyList()
                        _dataList.value = items
                        val hTemp = parseThresholds(record?.businessParams)
                        _highThreshold.value = hTemp.gwsz
                        _lowThreshold.value = hTemp.dwsz
                        computeStats(items, hTemp.gwsz, hTemp.dwsz)
                    } else {
                        _error.value = response.message ?: ""
                    }
                    _isLoading.value = false
                },
                { err: Throwable ->
                    _error.value = err.message.toString()
                    _isLoading.value = false
                }
            )
    }

    /**
     * Disposing stops the callbacks from writing to this ViewModel's flows after it is cleared.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    /**
     * Reads the "T31" object from businessParams, where the numbers arrive as strings. Blank input
     * or JSON that fails to parse returns a default TemptureTieSettingInfo.
     */
    fun parseThresholds(businessParams: String?): TemptureTieSettingInfo {
        if (businessParams.isNullOrBlank()) return TemptureTieSettingInfo()
        return try {
            val obj = JSONObject(businessParams).optJSONObject("T31")
            val highT = obj?.optString("hRingV")?.toFloatOrNull() ?: 38.0f
            val lowT = obj?.optString("lRingV")?.toFloatOrNull() ?: 36.0f
            val unit = obj?.optString("unit")?.toIntOrNull() ?: 0
            // Parsing as a float before converting to an int also accepts values such as "1.0".
            val alertOff = obj?.optString("promptSoundSwitch")?.toFloatOrNull()?.toInt() ?: 0

            TemptureTieSettingInfo().apply {
                this.unit = unit
                // The switch value is inverted: 0 sets isOpenRemind to 1, and any other value sets
                // it to 0.
                this.isOpenRemind = if (alertOff == 0) 1 else 0
                this.gwsz = highT
                this.dwsz = lowT
            }
        } catch (e: Exception) {
            TemptureTieSettingInfo()
        }
    }
}
