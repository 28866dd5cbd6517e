/*
 * Sends one analytics CTA event per menu item tap. Each method passes a fixed event name from the
 * companion object to AnalyticsTracker.trackCtaEvent.
 */
package com.norbeto.ui.base.menu

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class BaseMenuTracker @Inject constructor(
    private val tracker: AnalyticsTracker
) {

    fun trackMenuClicked() {
        tracker.trackCtaEvent(MENU_CLICKED)
    }

    fun trackHelpClicked() {
        tracker.trackCtaEvent(HELP_CLICKED)
    }

    fun trackSwapStoresClicked() {
        tracker.trackCtaEvent(SWAP_STORES_CLICKED)
    }

    fun trackPlanSwapClicked() {
        tracker.trackCtaEvent(PLAN_SWAP_CLICKED)
    }

    fun trackLogoutClicked() {
        tracker.trackCtaEvent(LOGOUT_CLICKED)
    }

    fun trackAccountClicked() {
        tracker.trackCtaEvent(ACCOUNT_CLICKED)
    }

    fun trackLoginClicked() {
        tracker.trackCtaEvent(LOGIN_CLICKED)
    }

    companion object {
        /**
         * These strings are the reported event names, so changing one changes what analytics
         * receives.
         */
        private const val MENU_CLICKED = "menu_cta"
        private const val HELP_CLICKED = "menu_get_help_cta"
        private const val SWAP_STORES_CLICKED = "menu_stores_cta"
        private const val PLAN_SWAP_CLICKED = "menu_plan_swap_cta"
        private const val LOGOUT_CLICKED = "menu_log_out_cta"
        private const val ACCOUNT_CLICKED = "menu_account_cta"
        private const val LOGIN_CLICKED = "menu_log_in_cta"
    }
}
