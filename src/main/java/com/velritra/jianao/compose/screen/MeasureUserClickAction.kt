/*
 * Adapts the measure-user callback into a function object that forwards each call.
 */
package com.velritra.jianao.compose.screen

/**
 * 测量用户按钮点击处理类
 */
internal class MeasureUserClickAction(private val onMeasureUserClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onMeasureUserClick()
    }
}
