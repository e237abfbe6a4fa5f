/*
 * Selects a followed user: each call stores the given UserFollows in selectedUser, then sets
 * showSettingSheet to true to open the settings sheet.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState
import com.velritra.jianao.api.entity.pojo.newPojo.UserFollows

/**
 * 用户选择处理类
 */
internal class UserSelectAction(
    private val selectedUser: MutableState<UserFollows>,
    private val showSettingSheet: MutableState<Boolean>
) : (UserFollows) -> Unit {
    override fun invoke(it: UserFollows) {
        selectedUser.value = it
        showSettingSheet.value = true
    }
}
