package com.norbeto.ui.account.profile

import com.norbeto.analytics.AnalyticsTracker

import javax.inject.Inject

/**
 * Wraps AnalyticsTracker with fixed event names for the profile screen: one screen view and two
 * call-to-action events, for the edit click and for a confirmed edit.
 */
class ProfileTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
) {
    fun trackProfileScreen() {
        analyticsTracker.trackScreen(PROFILE_SCREEN)
    }

    fun trackEditClicked() {
        analyticsTracker.trackCtaEvent(EDIT_CLICKED)
    }

    fun trackEditProfileSuccess() {
        analyticsTracker.trackCtaEvent(EDIT_PROFILE_SUCCESS)
    }

    companion object {
        private const val EDIT_CLICKED = "profile_edit_cta"
        private const val EDIT_PROFILE_SUCCESS = "edit_profile_success"

        private const val PROFILE_SCREEN = "profile_screen"
    }
}
