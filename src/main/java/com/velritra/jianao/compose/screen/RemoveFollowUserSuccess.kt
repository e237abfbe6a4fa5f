/*
 * Success callback for follow user removal: it reloads the follow user list with argument 10 and
 * removes the confirmed share code for the context.
 */
package com.velritra.jianao.compose.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.velritra.jianao.compose.model.MainViewModel
import com.velritra.jianao.utils.ShareCodeUtils

/**
 * 删除关联用户成功后的回调。
 */
internal class RemoveFollowUserSuccess(
    private val mainViewModel: MainViewModel,
    private val context: Context,
    private val loading: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        mainViewModel.loadFollowUserList(10)
        ShareCodeUtils.removeConfirmedCode(context)
        // Loading is cleared last, after both follow-up calls have been made.
        loading.value = false
    }
}
