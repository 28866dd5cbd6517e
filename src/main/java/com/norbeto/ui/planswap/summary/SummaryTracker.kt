/*
 * Reports two events to the analytics tracker: the plan-swap summary screen being shown and clicks
 * on its confirm button, each under a fixed name kept in the companion object.
 */
package com.norbeto.ui.planswap.summary

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class SummaryTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {
    fun trackSummaryScreen() {
        analyticsTracker.trackScreen(SUMMARY_SCREEN)
    }

    fun trackConfirmSwapClicked() {
        analyticsTracker.trackCtaEvent(CONFIRM_SWAP_CLICK)
    }

    companion object {
        private const val SUMMARY_SCREEN = "plan_swap_confirmation_screen"
        private const val CONFIRM_SWAP_CLICK = "plan_swap_confirmation_confirm_cta"
    }
}
