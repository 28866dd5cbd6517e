/*
 * Closed set of login-screen states: show loader, hide loader, or failure carrying a message.
 */
package com.norbeto.presentation.ui.start.okta

sealed class LoginScreenLoginState {
    object ShowLoader : LoginScreenLoginState()
    object HideLoader : LoginScreenLoginState()
    data class LoginFailed(val errorMessage: String) : LoginScreenLoginState()
}
