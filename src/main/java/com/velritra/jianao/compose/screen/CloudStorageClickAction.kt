/*
 * Adapts the cloud-storage callback into a function object that forwards each call.
 */
package com.velritra.jianao.compose.screen

/**
 * 云存储点击处理类
 */
internal class CloudStorageClickAction(private val onCloudStorageClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCloudStorageClick()
    }
}
