/*
 * Lists the three destinations the splash presenter can send the screen to.
 */
package com.norbeto.ui.splash

import com.norbeto.common.mvp.MvpLoaderView

interface SplashView : MvpLoaderView {
    fun navigateToHome()
    fun navigateToStart()
    fun navigateToSelectSubscription()
}
