/*
 * Navigation targets after login: either the main screen or the phone-binding screen.
 */
package com.velritra.jianao.compose.model

sealed class LoginNavEvent {
    data object ToMain : LoginNavEvent()
    data object ToBindPhone : LoginNavEvent()
}
