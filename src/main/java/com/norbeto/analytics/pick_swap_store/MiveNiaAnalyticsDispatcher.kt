/*
 * Sends analytics for the plan location selection screen through the injected AnalyticsRepository.
 * logScreenView sends a screen event named by SCREEN_VIEW. Each other method sends one interaction
 * event, and only the store choice carries a parameter.
 */
package com.norbeto.analytics.pick_swap_store

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class MiveNiaAnalyticsDispatcher @Inject constructor(private val analyticsRepository: AnalyticsRepository) {
    companion object {
        /**
         * Private, unlike the public SCREEN_NAME in the other dispatchers, so code outside this
         * class cannot read the screen name.
         */
        private const val SCREEN_VIEW = "plan_location_selection"
    }

    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    fun logBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("plan_location_selection_back"))
    }

    fun logMiveNiaContinue() {
        analyticsRepository.sendEvent(LogInteractionEvent("plan_location_selection_continue"))
    }

    fun logMiveNiaAtLocation() {
        analyticsRepository.sendEvent(
            LogInteractionEvent("plan_location_selection_at_location")
        )
    }

    /**
     * The caller's location id goes out as the store_selected parameter, which records which store
     * was picked.
     */
    fun logStoreSelection(locationId: String) {
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                "plan_location_selection_store",
                ParameterBuilder().addParam("store_selected", locationId)
            )
        )
    }
}
