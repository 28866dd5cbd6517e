/*
 * Sends analytics for the location confirmation screen through the injected AnalyticsRepository.
 * The view is a screen event under SCREEN_NAME, and continue and back are parameterless
 * interaction events.
 */
package com.norbeto.analytics.planning_engine.confirm_address

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class AppointmentConfirmAddressAnalyticsDispatcher @Inject constructor(private val analyticsRepository: AnalyticsRepository) {

    companion object {
        const val SCREEN_NAME = "location_confirmation"
    }

    fun logLocationConfirmationScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_NAME))
    }

    fun logLocationConfirmationContinue() {
        analyticsRepository.sendEvent(LogInteractionEvent("location_confirmation_continue"))
    }

    fun logLocationConfirmationBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("location_confirmation_back"))
    }
}
