/*
 * Function object that forwards every call to its wrapped callback unchanged.
 */
package com.velritra.jianao.compose.screen

/**
 * 个人中心处理类
 */
class GoPersonalCenterClick(
    private val onGoPersonalCenter: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onGoPersonalCenter()
    }
}
