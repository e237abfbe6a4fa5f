/*
 * Function object whose invoke just calls the wrapped callback.
 */
package com.velritra.jianao.compose.screen

/**
 * 消息中心处理类
 */
class GoMessageCenterClick(
    private val onGoMessageCenter: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onGoMessageCenter()
    }
}
