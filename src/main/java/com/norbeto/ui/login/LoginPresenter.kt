/*
 * Saves a received token through StoreAuthToken, then tells the view login has finished.
 */
package com.norbeto.ui.login

import com.norbeto.common.mvp.Presenter
import com.norbeto.data.usecases.StoreAuthToken

class LoginPresenter(val view: LoginView, val storeAuthToken: StoreAuthToken) :
    Presenter<LoginView>(view) {
    fun storeAuthToken(token: String) {
        storeAuthToken.set(token)
        mvpView.onLoggedIn()
    }
}
