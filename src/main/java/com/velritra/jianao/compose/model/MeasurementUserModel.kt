/*
 * Loads one measurement user's detail, then sends a separate request for each record type it lists
 * and gathers their index lists into a map keyed by type name. The detail request, the per-type
 * requests, and the state flows for loading, error, detail and records all belong to one
 * ViewModel. Each subscription is assigned to the same property, whose setter also adds it to a
 * composite, so onCleared cancels every request, not just the last one assigned.
 */
package com.velritra.jianao.compose.model

import android.content.Context
import androidx.lifecycle.ViewModel
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.UserIndex
import com.velritra.jianao.api.entity.pojo.newPojo.UserMeasurementInfo
import com.velritra.jianao.api.entity.pojo.newPojo.UserMeasurementRecordType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MeasurementUserModel(
    private val context: Context,
    private val pubModel: PubModel,
) : ViewModel() {

    /**
     * Holds only the latest subscription, but the setter registers each one, including the
     * per-type requests started in a loop.
     */
    private var disposable: Disposable? = null
        set(value) {
            field = value
            value?.let { disposables.add(it) }
        }
    private val disposables = CompositeDisposable()

    //用户量测数据相关
    private val _isMuddLoading = MutableStateFlow(false)
    val isMuddLoading: StateFlow<Boolean> = _isMuddLoading
    private val _muddError = MutableStateFlow<String?>(null)
    val muddError: StateFlow<String?> = _muddError
    private val _userMeasurementData = MutableStateFlow<UserMeasurementInfo?>(null)
    val userMeasurementData: StateFlow<UserMeasurementInfo?> = _userMeasurementData
    private val _userMeasurementDeviceRecord = MutableStateFlow(mapOf<String, List<UserIndex>>())
    val userMeasurementDeviceRecord: StateFlow<Map<String, List<UserIndex>>> = _userMeasurementDeviceRecord

    /**
     * The loading flag is cleared once the per-type requests are sent, not when they finish, so
     * entries in the records map can arrive after loading has turned false.
     */
    private fun getAllRecordTypeList(recordTypeVoList : List<UserMeasurementRecordType>){
        // Sends one request per type with no waiting between them, and the type name becomes the
        // map key.
        recordTypeVoList.forEach { record ->
            getMeasurementUserDeviceRecord(record.userMeasurementId.toInt(), record.proTypeName){}
        }
        _isMuddLoading.value = false
    }

    fun getMeasurementUserDeviceData(userMeasurementId : Int) {

        _isMuddLoading.value = true
        _muddError.value = null

        disposable = pubModel.getMeasurementUserDeviceData(userMeasurementId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.isSuccess) {
                        _muddError.value = null
                        _userMeasurementData.value = response.result.detailVo
                        // With a null list no per-type request is sent, and the loading flag is
                        // still cleared.
                        val recordTypeVoList = response.result.detailVo.recordTypeVoList ?: emptyList()
                        getAllRecordTypeList(recordTypeVoList)
                    } else {
                        _muddError.value = response.message ?: ""
                        _isMuddLoading.value = false
                    }
                },
                { error -> _isMuddLoading.value = false
                    _muddError.value = error.message }
            )

    }

    /**
     * onSuccess runs only on a successful response; failures leave the existing entry for that
     * type as it was.
     */
    fun getMeasurementUserDeviceRecord(userMeasurementId: Int, proTypeName : String, onSuccess: () -> Unit){
        disposable = pubModel.getMeasurementUserDeviceRecord(userMeasurementId, proTypeName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.isSuccess) {

                        // Copies the map and assigns a new one, because putting the same mutated
                        // map back would compare equal and the StateFlow would not emit.
                        val updated = _userMeasurementDeviceRecord.value.toMutableMap()
                        // A repeated type name replaces the earlier list, so the response that
                        // arrives last wins.
                        updated[proTypeName] = response.result.userIndexList

                        _userMeasurementDeviceRecord.value = updated
                        onSuccess()
                    }
                },
                { error ->

                }
            )

    }

    override fun onCleared() {
        // clear disposes every registered subscription and leaves the composite usable.
        disposables.clear()
        super.onCleared()
    }
}
