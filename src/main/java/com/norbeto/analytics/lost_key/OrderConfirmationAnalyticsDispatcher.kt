/*
 * Reports analytics for the order confirmation screen. logScreenView sends a screen event, and
 * logBackToHomepage sends one interaction event when the user goes back to the homepage. Both go
 * through the injected AnalyticsRepository without parameters.
 */
package com.norbeto.analytics.lost_key

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class OrderConfirmationAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    companion object {
        //Screen View Events
        private const val SCREEN_VIEW = "order_confirmation"
        //Interaction Events
        private const val INTERACTION_EVENT_BACK_TO_HOMEPAGE = "order_confirmation_back_to_homepage"
    }

    //Screen View Events
    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }
    //Interaction Events
    fun logBackToHomepage() {
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_BACK_TO_HOMEPAGE))
    }
}
