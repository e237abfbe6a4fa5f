/*
 * Success callback for a follow user update: it reloads the follow user list with argument 10,
 * then closes the settings sheet, clears the selection and lowers loading.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState
import com.velritra.jianao.api.entity.pojo.newPojo.UserFollows
import com.velritra.jianao.compose.model.MainViewModel

/**
 * 更新关联用户成功后的回调。
 */
internal class UpdateFollowUserSuccess(
    private val mainViewModel: MainViewModel,
    private val showSettingSheet: MutableState<Boolean>,
    private val selectedUser: MutableState<UserFollows?>,
    private val loading: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        mainViewModel.loadFollowUserList(10)
        // These two resets match ClearSelectedUserSettings, but here they run only after the
        // reload has been requested.
        showSettingSheet.value = false
        selectedUser.value = null
        loading.value = false
    }
}
