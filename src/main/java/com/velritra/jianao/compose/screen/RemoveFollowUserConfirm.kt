/*
 * Confirm callback for removing a follow user: when a user is pending removal, it raises loading,
 * asks the view model to remove that user by id, and closes the dialog. The success and error
 * callbacks it builds share the same loading state, so whichever one the view model runs lowers it
 * again.
 */
package com.velritra.jianao.compose.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.velritra.jianao.api.entity.pojo.newPojo.UserFollows
import com.velritra.jianao.compose.model.MainViewModel

/**
 * 确认删除关联用户的回调。
 */
internal class RemoveFollowUserConfirm(
    private val mainViewModel: MainViewModel,
    private val removeUserFollow: MutableState<UserFollows?>,
    private val loading: MutableState<Boolean>,
    private val context: Context,
    private val removeUserFollowDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // If no user is pending removal, nothing happens and the dialog stays open.
        removeUserFollow.value?.let { _ ->
            loading.value = true
            // The user's userFollowId is converted with toInt before it is passed to the view
            // model.
            mainViewModel.removeFollowUser(
                removeUserFollow.value!!.userFollowId.toInt(),
                RemoveFollowUserSuccess(mainViewModel, context, loading),
                RemoveFollowUserError(loading)
            )
            // The dialog closes right after the request is issued and does not wait for success or
            // error.
            removeUserFollowDialog.value = false
        }
    }
}
