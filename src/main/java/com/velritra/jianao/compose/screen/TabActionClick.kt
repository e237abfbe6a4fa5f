/*
 * Action-button handler whose effect depends on the selected tab index: index 1 runs the
 * add-device search and index 0 opens the dropdown.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Tab操作处理类
 */
class TabActionClick(
    private val selectedTab: MutableIntState,
    private val onSearchAddDevice: () -> Unit,
    private val showDropdown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Any other index does nothing.
        if (selectedTab.intValue == 1) {
            onSearchAddDevice()
        } else if (selectedTab.intValue == 0) {
            showDropdown.value = true
        }
    }
}
