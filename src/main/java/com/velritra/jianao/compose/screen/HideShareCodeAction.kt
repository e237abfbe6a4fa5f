/*
 * Closes the share-code input by setting its visibility state to false; repeated calls change
 * nothing further.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState

/**
 * 关闭分享码输入处理类
 */
internal class HideShareCodeAction(private val showInputShareCode: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showInputShareCode.value = false
    }
}
