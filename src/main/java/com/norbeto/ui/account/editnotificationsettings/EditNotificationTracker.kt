/*
 * Analytics helper for the notification settings screen that reports the screen view and the
 * confirm tap through AnalyticsTracker under fixed event names; Dagger creates it through
 * constructor injection.
 */
package com.norbeto.ui.account.editnotificationsettings

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class EditNotificationTracker @Inject constructor(private val analyticsTracker: AnalyticsTracker) {

    fun trackEditNotificationScreen() {
        analyticsTracker.trackScreen(EDIT_NOTIFICATION_SCREEN)
    }

    fun trackChangeClicked() {
        analyticsTracker.trackCtaEvent(CHANGE_CLICK)
    }

    companion object {
        private const val EDIT_NOTIFICATION_SCREEN = "notifications_screen"
        private const val CHANGE_CLICK = "notifications_confirm_cta"
    }
}
