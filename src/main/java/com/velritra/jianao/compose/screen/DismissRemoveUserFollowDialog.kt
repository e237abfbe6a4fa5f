/*
 * Callback that hides the remove-follow-user confirmation dialog by setting its shared flag to
 * false.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState

/**
 * 关闭删除关联用户确认对话框的回调。
 */
internal class DismissRemoveUserFollowDialog(
    private val removeUserFollowDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        removeUserFollowDialog.value = false
    }
}
