/*
 * Carries update title, content, url and version; isUpdate defaults to 0.
 */
package com.velritra.jianao.compose.constant

data class AppUpdateInfo(
    val title: String,
    val content: String,
    val url: String,
    val versionName: String,
    val isUpdate: Int = 0,
)
