/*
 * Sends the analytics events of the appointment confirmation step through the injected
 * AnalyticsRepository: one screen view under SCREEN_NAME and four interaction events with fixed
 * names. Each method builds one event and hands it to sendEvent, and the class keeps no state
 * besides the repository, so the methods may be called in any order.
 */
package com.norbeto.analytics.planning_engine.confirm_appointment

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class AppointmentConfirmAnalyticsDispatcher @Inject constructor(private val analyticsRepository: AnalyticsRepository) {
    fun logAppointmentConfirmScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_NAME))
    }

    fun logAppointmentConfirmContinue() {
        analyticsRepository.sendEvent(LogInteractionEvent("planning_confirmation_continue"))
    }

    fun logAppointmentConfirmBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("planning_confirmation_back"))
    }

    /**
     * The try-again and help-desk events use the planning_error prefix, not the confirmation
     * prefix.
     */
    fun logAppointmentTryAgain() {
        analyticsRepository.sendEvent(LogInteractionEvent("planning_error_try_again"))
    }

    fun logAppointmentCallHelpdesk() {
        analyticsRepository.sendEvent(LogInteractionEvent("planning_error_call_help_desk"))
    }

    companion object {
        const val SCREEN_NAME = "planning_confirmation"
    }
}
