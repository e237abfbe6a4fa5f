/*
 * Ends the pull-to-refresh state by setting isRefreshing to false; a call while it is already
 * false has no effect.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState

/**
 * 下拉刷新重置处理类
 */
internal class RefreshResetAction(private val isRefreshing: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isRefreshing.value = false
    }
}
