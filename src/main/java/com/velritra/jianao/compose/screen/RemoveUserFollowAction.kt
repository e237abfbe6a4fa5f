/*
 * Requests the remove-follow dialog: each call sets removeUserFollowDialog to true and stores the
 * given UserFollows in removeUserFollow, overwriting any earlier one.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState
import com.velritra.jianao.api.entity.pojo.newPojo.UserFollows

/**
 * 移除用户关注处理类
 */
internal class RemoveUserFollowAction(
    private val removeUserFollowDialog: MutableState<Boolean>,
    private val removeUserFollow: MutableState<UserFollows>
) : (UserFollows) -> Unit {
    override fun invoke(it: UserFollows) {
        removeUserFollowDialog.value = true
        removeUserFollow.value = it
    }
}
