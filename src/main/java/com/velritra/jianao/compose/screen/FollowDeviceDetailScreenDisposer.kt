/*
 * Compose disposal handler: on leaving composition, dispose() calls updateIsRealtimeData(false) on
 * the model first, then clearRealtimeData().
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.DisposableEffectResult

import com.velritra.jianao.compose.model.FollowDeviceDetailModel

// 离开页面时停止并清空实时数据
class FollowDeviceDetailScreenDisposer(private val model: FollowDeviceDetailModel) : DisposableEffectResult {
    override fun dispose() {
        model.updateIsRealtimeData(false)
        model.clearRealtimeData()
    }
}
