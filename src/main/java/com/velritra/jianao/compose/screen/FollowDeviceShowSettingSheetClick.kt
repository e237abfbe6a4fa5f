/*
 * Click handler holding caller-owned state objects, so its writes recompose every reader of
 * expanded and showSettingBottomSheet.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState

// 收起菜单并显示设置BottomSheet
internal class FollowDeviceShowSettingSheetClick(private val expanded: MutableState<Boolean>, private val showSettingBottomSheet: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        expanded.value = false
        showSettingBottomSheet.value = true
    }
}
