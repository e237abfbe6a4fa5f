/*
 * Suspending effect body that sets the shared refreshing flag to true once the trigger counter is
 * above zero; otherwise nothing changes, and clearing is left to HideRefreshing.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * 处理刷新触发器效果
 */
class RefreshTriggerEffect(
    private val refreshTrigger: MutableIntState,
    private val isRefreshing: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (refreshTrigger.intValue > 0) {
            isRefreshing.value = true
        }
    }
}
