/*
 * Sends analytics for the subscription picker: one screen view and two call-to-action clicks, each
 * method forwarding a fixed event name to the injected AnalyticsTracker. The constants are the
 * exact names reported, so renaming one changes the recorded event.
 */
package com.norbeto.ui.selectsubscription

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class SelectSubscriptionTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
) {

    companion object {
        private const val SELECT_SUBSCRIPTION_SCREEN = "select_subscription_screen"
        private const val SUBSCRIPTION_CLICKED = "select_subscription_select_cta"
        private const val ADD_SUBSCRIPTION_CLICKED = "select_subscription_add_cta"
    }

    fun trackSelectSubscriptionScreen() {
        analyticsTracker.trackScreen(SELECT_SUBSCRIPTION_SCREEN)
    }

    fun trackSubscriptionClicked() {
        analyticsTracker.trackCtaEvent(SUBSCRIPTION_CLICKED)
    }

    fun trackAddSubscriptionClicked() {
        analyticsTracker.trackCtaEvent(ADD_SUBSCRIPTION_CLICKED)
    }
}
