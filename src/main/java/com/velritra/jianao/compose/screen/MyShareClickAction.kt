/*
 * Adapts the my-share callback into a function object that forwards each call.
 */
package com.velritra.jianao.compose.screen

/**
 * 我的分享按钮点击处理类
 */
internal class MyShareClickAction(private val onMyShareClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onMyShareClick()
    }
}
