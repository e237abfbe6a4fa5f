/*
 * Callable that dismisses the switch-user dialog by writing false to its shared visibility state.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState

/**
 * 切换用户对话框处理类
 */
class HideSwitchUserDialog(
    private val showSwitchUserDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showSwitchUserDialog.value = false
    }
}
