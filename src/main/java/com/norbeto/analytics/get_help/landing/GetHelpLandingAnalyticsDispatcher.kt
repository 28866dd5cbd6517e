/*
 * Sends analytics for the get help landing screen: one screen view event, one fixed-name
 * interaction event for each option the user can pick, and back. Each method builds its event and
 * passes it directly to the injected repository, so calls are independent and can come in any
 * order.
 */
package com.norbeto.analytics.get_help.landing

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class GetHelpLandingAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {
    companion object {
        /**
         * Used only for the screen view; the interaction event names are written inline and all
         * start with get_help_plan.
         */
        private const val SCREEN_VIEW = "get_help_plan"
    }

    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    fun logSomethingIsWrongWithMyBike() {
        analyticsRepository.sendEvent(
            LogInteractionEvent("get_help_plan_bike_issues")
        )
    }

    fun logKeysLost() {
        analyticsRepository.sendEvent(
            LogInteractionEvent("get_help_plan_keys_lost")
        )
    }

    fun logBikeMissing() {
        analyticsRepository.sendEvent(
            LogInteractionEvent("get_help_plan_bike_missing")
        )
    }

    fun logCancelSubscription() {
        analyticsRepository.sendEvent(
            LogInteractionEvent("get_help_plan_cancel_subscription")
        )
    }

    fun logSomethingElse() {
        analyticsRepository.sendEvent(
            LogInteractionEvent("get_help_plan_something_else")
        )
    }

    fun logBack() {
        analyticsRepository.sendEvent(
            LogInteractionEvent("get_help_plan_back")
        )
    }
}
