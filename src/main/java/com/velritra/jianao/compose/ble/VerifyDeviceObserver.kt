/*
 * Handles the server's verification reply for one scanned MAC. A successful reply carrying a user
 * device marks the MAC as verified, registers the scan result with that device on the manager, and
 * connects if the manager requests it. Any other reply, or an error, marks the MAC as failed. Both
 * onNext and onError then call SyncExecutor's finish.
 */
package com.velritra.jianao.compose.ble

import com.inuker.bluetooth.library.search.SearchResult
import com.velritra.jianao.api.entity.pojo.Device
import com.velritra.jianao.api.entity.rsp.BaseResponse
import com.velritra.jianao.api.entity.rsp.UserDeviceResp
import com.velritra.jianao.utils.task.SyncExecutor
import io.reactivex.observers.DisposableObserver

/**
 * 设备验证 Observer 实现
 */
internal class VerifyDeviceObserver(
    private val manager: BleDeviceManager,
    private val mac: String,
    private val searchResult: SearchResult
) : DisposableObserver<BaseResponse<UserDeviceResp>>() {

    override fun onNext(response: BaseResponse<UserDeviceResp>) {
        if (response.isSuccess && response.result?.userDevice != null) {
            manager.verifiedMacSet.add(mac)
            val device: Device = response.result.userDevice
            manager.addScannedDevice(searchResult, device)
            // 如果需要在验证后自动连接，则继续调用连接
            if (manager.autoConnectAfterVerify) {
                manager.connect(mac)
            }
        } else {
            manager.errorMacSet.add(mac)
        }
        SyncExecutor.getInstance().finish()
    }

    override fun onError(e: Throwable) {
        manager.errorMacSet.add(mac)
        SyncExecutor.getInstance().finish()
    }

    /**
     * Nothing is done here, because finish was already called in onNext or onError.
     */
    override fun onComplete() {
    }
}
