/*
 * Pairs a device name with its guide text as immutable data.
 */
package com.velritra.jianao.compose.state

data class Guide(
    val deviceName: String,
    val content: String
)
