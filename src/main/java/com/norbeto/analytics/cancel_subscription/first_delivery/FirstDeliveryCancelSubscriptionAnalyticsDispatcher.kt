/*
 * Reports one cancellation screen to analytics. logScreenView sends a screen event, and each other
 * method sends one interaction event with a fixed name through the injected AnalyticsRepository.
 * No state is kept, so calls can come in any order and can repeat.
 */
package com.norbeto.analytics.cancel_subscription.first_delivery

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository

import javax.inject.Inject

class FirstDeliveryCancelSubscriptionAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
) {
    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    fun logCancelSubscriptionPopUp() {
        analyticsRepository.sendEvent(LogInteractionEvent("fd_cancel_subscription_pop_up"))
    }

    fun logCancelSubscriptionPopUpYes() {
        analyticsRepository.sendEvent(LogInteractionEvent("fd_cancel_subscription_pop_up_yes"))
    }

    fun logBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("fd_cancel_subscription_back"))
    }

    companion object {
        /**
         * Only the screen event name is a constant; the interaction names are inline literals.
         */
        private const val SCREEN_VIEW = "fd_change_your_mind"
    }
}
