/*
 * Declares the login, navigation and error calls a start screen must handle, on top of the loader
 * and error view contracts.
 */
package com.norbeto.presentation.ui.start

import android.net.Uri

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpLoaderView

interface StartView : MvpLoaderView, MvpErrorView {

    fun startLogin(uri: Uri)
    fun navigateToHome()
    fun navigateToBadDebt()
    fun navigateToSelectSubscription()
    fun showNoSubscriptionsError()
}
