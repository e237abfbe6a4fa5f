/*
 * Adapts the about-click callback into a function object that forwards each call.
 */
package com.velritra.jianao.compose.screen

/**
 * 关于点击处理类
 */
internal class AboutClickAction(private val onAboutClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onAboutClick()
    }
}
