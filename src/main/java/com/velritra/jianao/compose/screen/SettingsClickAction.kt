/*
 * Adapts the settings callback into a function object that forwards each call.
 */
package com.velritra.jianao.compose.screen

/**
 * 设置点击处理类
 */
internal class SettingsClickAction(private val onSettingsClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onSettingsClick()
    }
}
