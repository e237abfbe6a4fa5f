/*
 * Callable that clears the shared refreshing flag by setting its state to false.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState

class HideRefreshing(
    private val isRefreshing: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isRefreshing.value = false
    }
}
