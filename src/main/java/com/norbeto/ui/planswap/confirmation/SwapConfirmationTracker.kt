/*
 * Reports the confirmation screen view to the analytics tracker under a fixed screen name. Its
 * @Inject constructor lets Dagger create it without a module binding.
 */
package com.norbeto.ui.planswap.confirmation

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class SwapConfirmationTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    fun trackSwapConfirmationScreen() {
        analyticsTracker.trackScreen(SWAP_CONFIRMATION_SCREEN)
    }

    companion object {
        private const val SWAP_CONFIRMATION_SCREEN = "plan_quick_confirmation_screen"
    }
}
