/*
 * Click handler writing caller-owned flags; readers recompose with the menu closed and the
 * unfollow dialog requested.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState

// 收起菜单并显示"解除关注"确认弹框
internal class FollowDeviceUnbindClick(private val expanded: MutableState<Boolean>, private val showUnbindDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        expanded.value = false
        showUnbindDialog.value = true
    }
}
