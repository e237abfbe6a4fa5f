/*
 * Observer for a BPM history upload that ignores every outcome: success, error and completion all
 * do nothing, so a failed upload is neither retried nor reported.
 */
package com.velritra.jianao.compose.ble

import com.velritra.jianao.api.entity.rsp.BaseCodeResp
import com.velritra.jianao.api.entity.rsp.BaseResponse
import io.reactivex.observers.DisposableObserver

/**
 * BPM 历史数据上报 Observer 实现
 */
internal class BpmParseHistoryObserver : DisposableObserver<BaseResponse<BaseCodeResp>>() {

    override fun onNext(response: BaseResponse<BaseCodeResp>) {
        // 上报结果不做处理
    }

    override fun onError(e: Throwable) {
        // 上报失败不做处理
    }

    override fun onComplete() {}
}
