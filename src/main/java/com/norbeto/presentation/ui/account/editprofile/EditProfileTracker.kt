/*
 * Sends analytics for the edit-profile screen: a screen view and a confirm-button tap, each under
 * a fixed event name through AnalyticsTracker.
 */
package com.norbeto.presentation.ui.account.editprofile

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class EditProfileTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    companion object {
        private const val EDIT_PROFILE_SCREEN = "edit_profile_screen"
        private const val CHANGE_CLICK = "edit_profile_confirm_cta"
    }

    fun trackEditProfileScreen() {
        analyticsTracker.trackScreen(EDIT_PROFILE_SCREEN)
    }

    fun trackChangeClick() {
        analyticsTracker.trackCtaEvent(CHANGE_CLICK)
    }

}
