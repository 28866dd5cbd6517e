/*
 * Sends start-screen analytics through the injected AnalyticsTracker: one screen view and three
 * call-to-action events, each under a fixed name.
 */
package com.norbeto.ui.start

import com.norbeto.analytics.AnalyticsTracker

import javax.inject.Inject

class StartTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    fun trackStartScreen() {
        analyticsTracker.trackScreen(START_SCREEN)
    }

    fun trackOpenScannerClicked() {
        analyticsTracker.trackCtaEvent(OPEN_SCANNER_CLICKED)
    }

    fun trackLoginClicked() {
        analyticsTracker.trackCtaEvent(LOGIN_CLICKED)
    }

    fun trackRegisterClicked() {
        analyticsTracker.trackCtaEvent(REGISTER_CLICKED)
    }

    /**
     * These strings are the names analytics receives, so changing one separates new events from
     * those already recorded under the old name.
     */
    companion object {
        private const val START_SCREEN = "onboarding_screen"
        private const val OPEN_SCANNER_CLICKED = "onboarding_scan_cta"
        private const val LOGIN_CLICKED = "onboarding_login_cta"
        private const val REGISTER_CLICKED = "onboarding_signup_cta"

    }
}
