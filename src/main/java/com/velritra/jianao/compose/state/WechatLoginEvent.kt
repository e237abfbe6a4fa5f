/*
 * Wraps a single login code string as an immutable event value.
 */
package com.velritra.jianao.compose.state

data class WechatLoginEvent(val code: String)
