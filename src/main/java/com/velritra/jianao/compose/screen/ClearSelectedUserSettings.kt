/*
 * Callback that closes the settings sheet and clears the selected follow user by writing to two
 * shared Compose states.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState
import com.velritra.jianao.api.entity.pojo.newPojo.UserFollows

/**
 * 清除所选用户和设置弹窗状态的回调。
 */
internal class ClearSelectedUserSettings(
    private val showSettingSheet: MutableState<Boolean>,
    private val selectedUser: MutableState<UserFollows?>
) : Function0<Unit> {
    override fun invoke() {
        showSettingSheet.value = false
        // Setting null leaves no user selected until one is chosen again.
        selectedUser.value = null
    }
}
