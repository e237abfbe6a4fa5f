/*
 * Confirm callback for editing a follow user's remark name and relation: it raises loading and
 * asks the view model to update the selected user. On success, UpdateFollowUserSuccess reloads the
 * list and resets the sheet; on failure, an inline lambda only clears loading.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState
import com.velritra.jianao.api.entity.pojo.newPojo.UserFollows
import com.velritra.jianao.compose.model.MainViewModel

/**
 * 确认更新关联用户备注和关系的回调。
 */
internal class UpdateFollowUserConfirm(
    private val mainViewModel: MainViewModel,
    private val loading: MutableState<Boolean>,
    private val selectedUser: MutableState<UserFollows?>,
    private val showSettingSheet: MutableState<Boolean>
) : Function2<String, String, Unit> {
    override fun invoke(remarkName: String, relation: String) {
        loading.value = true
        // Precondition: selectedUser must be non-null when this is invoked. If its userFollowId is
        // null, 0 is sent instead.
        mainViewModel.updateFollowUser(
            selectedUser.value!!.userFollowId ?: 0,
            remarkName,
            relation,
            UpdateFollowUserSuccess(mainViewModel, showSettingSheet, selectedUser, loading),
            { loading.value = false }
        )
    }
}
