/*
 * Adapts the feedback callback into a function object that forwards each call.
 */
package com.velritra.jianao.compose.screen

/**
 * 反馈点击处理类
 */
internal class FeedbackClickAction(private val onFeedbackClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onFeedbackClick()
    }
}
