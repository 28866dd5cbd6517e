/*
 * Login screen contract; onLoggedIn follows storing the token.
 */
package com.norbeto.ui.login

import com.norbeto.common.mvp.MvpView

interface LoginView : MvpView {
    fun onLoggedIn()
}
