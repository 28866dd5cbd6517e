/*
 * Turns lost-screen events into analytics calls: screen views go through trackScreen and button
 * taps through trackCtaEvent, with fixed event names held in the companion object. Constructor
 * injection lets a component build it from an AnalyticsTracker provided elsewhere.
 */
package com.norbeto.ui.lost

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class LostTracker @Inject constructor(
        private val analyticsTracker: AnalyticsTracker
) {
    fun trackLostBikeScreen() {
        analyticsTracker.trackScreen(LOST_BIKE_SCREEN)
    }

    /**
     * Despite its name, this method records the key screen name.
     */
    fun trackNorsaLiaScreen() {
        analyticsTracker.trackScreen(LOST_KEY_SCREEN)
    }

    fun trackLostButtonClicked(screenType: LostActivity.ScreenType) {
        when(screenType) {
            LostActivity.ScreenType.BIKE -> analyticsTracker.trackCtaEvent(LOST_BIKE_CLICKED)
            LostActivity.ScreenType.KEY -> analyticsTracker.trackCtaEvent(LOST_KEY_CLICKED)
        }
    }

    companion object {
        private const val LOST_BIKE_SCREEN = "plan_lost_bike_screen"
        private const val LOST_KEY_SCREEN = "plan_lost_key_screen"
        private const val LOST_BIKE_CLICKED = "plan_issue_selection_lost_bike_cta"
        private const val LOST_KEY_CLICKED = "plan_issue_selection_lost_key_cta"
    }
}
