/*
 * Declares what a start screen must provide: launching login from a URI, navigation to home,
 * scanner or subscription selection, a no-subscriptions error, and loader and error display.
 */
package com.norbeto.ui.start

import android.net.Uri

import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.common.mvp.MvpLoaderView

interface StartView : MvpLoaderView, MvpErrorView {
    fun startLogin(uri: Uri)
    fun navigateToHome()
    fun navigateToScanner()
    fun showNoSubscriptionsError()
    fun navigateToSelectSubscription()
}
