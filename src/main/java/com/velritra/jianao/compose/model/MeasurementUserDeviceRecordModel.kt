/*
 * Keeps a paged list of one user's device records and the chart of the last 7 measurements,
 * exposed to the UI as state flows. loadDeviceRecord either starts over at page 1 or appends the
 * page held in _pageNum, and loadMoreDeviceRecord moves that page forward before delegating to it.
 * Both the success and error callbacks clear the loading flag, and a failed load-more returns the
 * page number to where it was. The latest subscription is disposed in onCleared.
 */
package com.velritra.jianao.compose.model

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.velritra.jianao.R
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.LineChartOfTheLast7Times
import com.velritra.jianao.compose.constant.RecentRecordInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MeasurementUserDeviceRecordModel(
    private val context: Context,
    private val pubModel: PubModel,
) : ViewModel() {

    /**
     * Used only to turn each raw measurement record into a RecentRecordInfo for the list.
     */
    private val healthViewModel = HealthViewModel.getInstance(context, pubModel)

    private var disposable: Disposable? = null

    /**
     * 1-based page to request next; only the loaders change it.
     */
    private var _pageNum = 1
    val pageNum : Int
        get() = _pageNum

    /**
     * Starts true and is reset to true on every fresh load, so the UI may ask for a first page of
     * more.
     */
    private val _hasMore = MutableStateFlow(true)
    val hasMore: StateFlow<Boolean> = _hasMore

    // 设备记录数据
    private val _isDdrLoading = MutableStateFlow(false)
    val isDdrLoading: StateFlow<Boolean> = _isDdrLoading
    private val _ddrError = MutableStateFlow<String?>(null)
    val ddrError: StateFlow<String?> = _ddrError
    private val _lineChartRecord = MutableStateFlow(LineChartOfTheLast7Times())
    val lineChartRecord: StateFlow<LineChartOfTheLast7Times> = _lineChartRecord
    private val _allRecord = MutableStateFlow(emptyList<RecentRecordInfo>())
    val allRecord: StateFlow<List<RecentRecordInfo>> = _allRecord

    fun loadDeviceRecord(
        deviceType : String,
        userMeasurementId : Int,
        dataType : Int,
        subType : Int,
        pageSize: Int = 10,
        loadMore: Boolean = false
    ) {
        // A call made while a request is in flight is dropped, not queued.
        if (_isDdrLoading.value) return

        _isDdrLoading.value = true
        _ddrError.value = null

        // A fresh load clears the list because the success path below appends rather than
        // replaces.
        if (!loadMore) {
            _pageNum = 1
            _allRecord.value = emptyList()
            _hasMore.value = true
        }

        disposable = pubModel.getDeviceDetailData(deviceType, userMeasurementId, dataType, subType, _pageNum, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->

                    if (response.isSuccess) {
                        // If any link of the result chain is null, the chart falls back to an
                        // empty instance instead of keeping the previous one.
                        _lineChartRecord.value = response.result?.userIndexMeasurementData?.lineChartOfTheLast7Times ?: LineChartOfTheLast7Times()

                        val list = response.result?.userIndexMeasurementData?.userIndexMeasurementRecords ?: emptyList()
                        val newList = list.map { healthViewModel.convertToRecentRecordInfo(it) }

                        _allRecord.value += newList

                        // A short page means the end: with pageSize 10, a page of 10 keeps hasMore
                        // true, and a page of 7 sets it false.
                        _hasMore.value = newList.size >= pageSize
                    } else {
                        // Undoes the increment made by loadMoreDeviceRecord, so that after a
                        // failed page 2 the next attempt asks for page 2 again.
                        if (loadMore) _pageNum--
                        _ddrError.value = response.message ?: ""
                        Toast.makeText(context, context.getString(R.string.health_target_device_info_detail_getting_request_failure), Toast.LENGTH_SHORT).show()
                    }

                    _isDdrLoading.value = false
                },
                { error ->
                    error.printStackTrace()
                    if (loadMore) _pageNum--
                    _ddrError.value = error.message
                    _isDdrLoading.value = false
                    Toast.makeText(context, context.getString(R.string.health_target_device_info_detail_getting_request_failure), Toast.LENGTH_SHORT).show()
                }
            )
    }

    /**
     * Checks the loading flag before incrementing, so a call that loadDeviceRecord would drop does
     * not skip a page.
     */
    fun loadMoreDeviceRecord(deviceType: String, userMeasurementId : Int, dataType : Int, subType : Int, pageSize: Int = 10) {
        if (_isDdrLoading.value) return
        _pageNum++
        loadDeviceRecord(deviceType, userMeasurementId, dataType, subType, pageSize, loadMore = true)
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

}
