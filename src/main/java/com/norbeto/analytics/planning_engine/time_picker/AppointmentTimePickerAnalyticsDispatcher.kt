/*
 * Reports the time slot picker's analytics through the injected AnalyticsRepository: one screen
 * view named by SCREEN_NAME, the chosen slot, and fixed-name interactions for refresh, continue,
 * back and the two error states. Each method builds one event and passes it straight to sendEvent.
 * The class keeps only the repository, so no order of calls is required.
 */
package com.norbeto.analytics.planning_engine.time_picker

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class AppointmentTimePickerAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
) {
    companion object {
        const val SCREEN_NAME = "planning_timeslots"
    }

    fun logTimeSlotsScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_NAME))
    }

    /**
     * This is the only method here that takes an argument. The slot string goes unchanged into the
     * timeslot_selected parameter, so its format is whatever the caller supplies.
     */
    fun logSelectedTimeSlot(selectedTimeSlot: String) {
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                eventName = "planning_timeslots_timeslot_selected",
                params = ParameterBuilder()
                    .addParam(
                        "timeslot_selected",
                        selectedTimeSlot,
                    ),
            ),
        )
    }

    fun logTimeSlotRefreshBarView() {
        analyticsRepository.sendEvent(LogInteractionEvent("planning_timeslots_refresh_bar"))
    }

    /**
     * Fully booked and unable-to-load each get a help-desk event and a try-again event. None of
     * these four names has the planning_timeslots prefix.
     */
    fun logFullyBookedTimeSlotsCallHelpDesk() {
        analyticsRepository.sendEvent(LogInteractionEvent("fully_booked_timeslots_call_helpdesk"))
    }

    fun logFullyBookedTimeSlotsTryAgain() {
        analyticsRepository.sendEvent(LogInteractionEvent("fully_booked_timeslots_try_again"))
    }

    fun logUnableToLoadTimeSlotsCallHelpDesk() {
        analyticsRepository.sendEvent(LogInteractionEvent("unable_to_load_timeslots_call_helpdesk"))
    }

    fun logUnableToLoadTimeSlotsTryAgain() {
        analyticsRepository.sendEvent(LogInteractionEvent("unable_to_load_timeslots_try_again"))
    }

    fun logTimeSlotsContinue() {
        analyticsRepository.sendEvent(LogInteractionEvent("planning_timeslots_continue"))
    }

    fun logTimeSlotsBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("planning_timeslots_back"))
    }
}
