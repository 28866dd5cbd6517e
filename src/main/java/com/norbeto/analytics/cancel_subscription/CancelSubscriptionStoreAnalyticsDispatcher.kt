/*
 * Logs analytics for the drop-off store picker through the injected AnalyticsRepository and keeps
 * no state between calls. logContinue is the only method that sends a parameter.
 */
package com.norbeto.analytics.cancel_subscription

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.data.repositories.AnalyticsRepository

import javax.inject.Inject

class CancelSubscriptionStoreAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    fun logBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("drop_off_store_back"))
    }

    fun logContinue(selectedStoreId: String) {
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                "drop_off_store_picker",
                ParameterBuilder()
                    .addParam("drop_off_store_selected", selectedStoreId)
            )
        )
        // This follows the drop_off_store_picker event that carries the chosen store id, so one
        // call produces two events in that order; the id string is passed on as given.
        analyticsRepository.sendEvent(LogInteractionEvent("drop_off_store_continue"))
    }

    companion object {
        private const val SCREEN_VIEW = "drop_off_store"
    }
}
