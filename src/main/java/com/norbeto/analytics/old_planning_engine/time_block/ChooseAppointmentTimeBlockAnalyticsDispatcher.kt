/*
 * Sends analytics for the older appointment time block screen through the injected
 * AnalyticsRepository. The screen view is a screen event under SCREEN_NAME. Back, continue and
 * slot choice are interaction events, and only the slot choice carries a parameter.
 */
package com.norbeto.analytics.old_planning_engine.time_block

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class ChooseAppointmentTimeBlockAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    companion object {
        const val SCREEN_NAME = "old_planning_timeslots"
    }

    fun logTimeBlockScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_NAME))
    }

    fun logBackSelected() {
        analyticsRepository.sendEvent(LogInteractionEvent("old_planning_timeslots_back"))
    }

    fun logContinueSelected() {
        analyticsRepository.sendEvent(LogInteractionEvent("old_planning_timeslots_continue"))
    }

    /**
     * The slot text is attached as the timeslot_selected parameter in the form the caller passes
     * it, so the event records which slot was chosen.
     */
    fun logSelectedTimeslot(selectedTimeSlot: String) {
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                "old_planning_timeslots_timeslot_selected",
                ParameterBuilder().addParam("timeslot_selected", selectedTimeSlot)
            )
        )
    }
}
