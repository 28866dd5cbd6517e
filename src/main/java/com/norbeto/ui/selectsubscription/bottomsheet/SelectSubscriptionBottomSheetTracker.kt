/*
 * Gives the sheet's three moments fixed analytics names: the screen being shown, a subscription
 * being picked and the add row being tapped. Each moment is passed straight to AnalyticsTracker as
 * either a screen event or a CTA event.
 */
package com.norbeto.ui.selectsubscription.bottomsheet

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class SelectSubscriptionBottomSheetTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {
    fun trackScreen() = analyticsTracker.trackScreen(SELECT_SUBSCRIPTION_BOTTOM_SHEET_SCREEN)

    fun trackSubscriptionClicked() = analyticsTracker.trackCtaEvent(SUBSCRIPTION_CLICKED)

    fun trackAddSubscriptionClicked() = analyticsTracker.trackCtaEvent(ADD_SUBSCRIPTION_CLICKED)

    /**
     * These strings are sent exactly as written, so renaming one changes the event that analytics
     * records.
     */
    companion object {
        private const val SELECT_SUBSCRIPTION_BOTTOM_SHEET_SCREEN = "change_subscription_navigation_screen"

        private const val SUBSCRIPTION_CLICKED = "change_subscription_select_cta"
        private const val ADD_SUBSCRIPTION_CLICKED = "change_subscription_add_cta"
    }
}
