/*
 * Fetches the full device catalogue and exposes it grouped by product type name, together with
 * loading and error flags. loadDevices ignores calls while a request is in flight, and
 * refreshDevices cancels that request first so it can start a new one.
 */
package com.velritra.jianao.compose.model

import android.content.Context
import androidx.lifecycle.ViewModel
import com.velritra.jianao.R
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.newPojo.NewDevice
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SearchAddDeviceViewModel(
    private val context: Context,
    private val pubModel: PubModel
) : ViewModel() {
    private var disposable: Disposable? = null

    // 分组后的设备列表
    private val _devices = MutableStateFlow<Map<String, List<NewDevice>>>(emptyMap())
    val devices: StateFlow<Map<String, List<NewDevice>>> = _devices

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    fun loadDevices() {
        // Stops overlapping requests; refreshDevices resets this flag first to get past it.
        if (_isLoading.value) return

        _isLoading.value = true
        _error.value = null

        disposable = pubModel.getAllDevices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    _isLoading.value = false
                    // A failed response leaves the previous device map in place.
                    if (response.isSuccess) {
                        // 将返回的List<ProMapObjList>转换为Map<String, List<NewDevice>>
                        val groupedDevices = mutableMapOf<String, List<NewDevice>>()

                        // 处理响应数据，将其转换为所需的格式
                        val proMapObjList = response.result ?: emptyList()

                        // 遍历列表中的每个ProMapObjList对象
                        proMapObjList.forEach { proMapObj ->
                            // 键是产品类型名称，值是设备列表
                            val typeName = proMapObj.productTypeName
                            // If two groups share a type name, the later group replaces the
                            // earlier one in the map.
                            val devices = proMapObj.devices

                            // 添加到分组map中
                            groupedDevices[typeName] = devices
                        }

                        _devices.value = groupedDevices
                    } else {
                        // A null message becomes an empty string, so a non-null error still marks
                        // the failure.
                        _error.value = response.message ?: ""
                    }
                },
                { error ->
                    _isLoading.value = false
                    // Falls back to the generic network error text when the exception has no
                    // message.
                    _error.value =
                        error.message ?: context.getString(R.string.common_request_network_error)
                }
            )
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    fun refreshDevices() {
        // A disposed request never runs its callbacks, so the loading flag is cleared by hand
        // before loading again.
        disposable?.dispose()
        _isLoading.value = false
        loadDevices()
    }
}
