/*
 * Callable that hides a dropdown by writing false into its shared MutableState flag.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState

/**
 * 下拉菜单处理类
 */
class HideDropdown(
    private val showDropdown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDropdown.value = false
    }
}
