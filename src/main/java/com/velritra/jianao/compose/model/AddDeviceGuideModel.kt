/*
 * Fetches the link text of one device's guide and exposes it as state flows, together with a
 * loading flag and an error message. Each request runs the PubModel call on an IO thread. On the
 * main thread it then writes either the link text or an error and clears the loading flag.
 * Starting a new request disposes the previous subscription, and onCleared disposes the last one.
 */
package com.velritra.jianao.compose.model

import android.content.Context
import androidx.lifecycle.ViewModel
import com.velritra.jianao.api.PubModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AddDeviceGuideModel (
    private val context: Context,
    private val pubModel: PubModel
) : ViewModel() {

    private var disposable: Disposable? = null

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    private val _linkText = MutableStateFlow<String?>(null)
    val linkText: StateFlow<String?> = _linkText


    fun getSingleDeviceTextDetail(pid: Int) {
        _isLoading.value = true
        _error.value = null

        // Disposing first means only the latest pid's response can update the flows.
        disposable?.dispose()
        disposable = pubModel.getSingleDeviceTextDetail(pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {response ->
                if (response.isSuccess) {
                    _linkText.value=response.result?.device?.linkText
                } else {
                    // A failed response with no message still sets an empty, non-null error, so
                    // observers see that an error was reported.
                    _error.value = response.message ?: ""
                }
                _isLoading.value = false
            }, {
                _error.value=it.message.toString()
                _isLoading.value = false

            })
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

}
