/*
 * Sends analytics for the lost-item screens through AnalyticsTracker. The screen calls log fixed
 * screen names, and the button call picks a CTA event name from the activity's ScreenType. Each
 * call sends exactly one event.
 */
package com.norbeto.presentation.ui.lost

import com.norbeto.analytics.AnalyticsTracker
import javax.inject.Inject

class LostTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
) {

    companion object {
        private const val LOST_BIKE_SCREEN = "plan_lost_bike_screen"
        private const val LOST_KEY_SCREEN = "plan_lost_key_screen"
        private const val LOST_BIKE_CLICKED = "plan_issue_selection_lost_bike_cta"
        private const val LOST_KEY_CLICKED = "plan_issue_selection_lost_key_cta"
    }

    fun trackLostBikeScreen() {
        analyticsTracker.trackScreen(LOST_BIKE_SCREEN)
    }

    fun trackNorsaLiaScreen() {
        analyticsTracker.trackScreen(LOST_KEY_SCREEN)
    }

    fun trackLostButtonClicked(screenType: LostActivity.ScreenType) {
        // The exhaustive when gives each ScreenType value its own CTA name.
        val buttonName = when (screenType) {
            LostActivity.ScreenType.BIKE -> LOST_BIKE_CLICKED
            LostActivity.ScreenType.KEY -> LOST_KEY_CLICKED
        }

        analyticsTracker.trackCtaEvent(buttonName)
    }
}
