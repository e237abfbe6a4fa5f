/*
 * Error callback for follow user removal that ignores the message and only clears the shared
 * loading flag.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState

/**
 * 删除关联用户失败后的回调。
 */
internal class RemoveFollowUserError(
    private val loading: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(it: String) {
        loading.value = false
    }
}
