/*
 * Reports the change-password screen view and the confirm tap to AnalyticsTracker, as a screen
 * event and a CTA event, using fixed event names kept in the companion object.
 */
package com.norbeto.presentation.ui.account.changepassword

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class ChangePasswordTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    fun trackChangePasswordScreen() {
        analyticsTracker.trackScreen(CHANGE_PASSWORD_SCREEN)
    }

    fun trackChangePasswordClicked() {
        analyticsTracker.trackCtaEvent(CHANGE_PASSWORD_CLICKED)
    }

    companion object {
        private const val CHANGE_PASSWORD_CLICKED = "change_password_confirm_cta"
        private const val CHANGE_PASSWORD_SCREEN = "change_password_screen"
    }

}
