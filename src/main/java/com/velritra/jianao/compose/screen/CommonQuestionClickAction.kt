/*
 * Adapts the common-question callback into a function object that forwards every call unchanged.
 */
package com.velritra.jianao.compose.screen

/**
 * 常见问题点击处理类
 */
internal class CommonQuestionClickAction(private val onCommonQuestionClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCommonQuestionClick()
    }
}
