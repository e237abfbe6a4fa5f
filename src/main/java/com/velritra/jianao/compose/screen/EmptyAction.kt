/*
 * Singleton no-op for places that require a () -> Unit but need no action.
 */
package com.velritra.jianao.compose.screen

/**
 * 空函数处理类
 */
internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // 空实现
    }
}
