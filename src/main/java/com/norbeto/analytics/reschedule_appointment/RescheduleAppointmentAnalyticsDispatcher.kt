/*
 * Sends the reschedule flow's analytics through the injected AnalyticsRepository: a time picker
 * screen view, fixed-name back, cancel and continue events, the summary's cancel and confirm
 * events, and the selected time. Each method sends one event and keeps no state of its own.
 */
package com.norbeto.analytics.reschedule_appointment

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class RescheduleAppointmentAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
) {
    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    fun logBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("reschedule_time_picker_back"))
    }

    fun logCancel() {
        analyticsRepository.sendEvent(LogInteractionEvent("reschedule_time_picker_cancel"))
    }

    fun logContinue() {
        analyticsRepository.sendEvent(LogInteractionEvent("reschedule_time_picker_continue"))
    }

    /**
     * The summary events have no reschedule prefix, unlike the time picker events above them.
     */
    fun logSummaryCancel() {
        analyticsRepository.sendEvent(LogInteractionEvent("summary_cancel"))
    }

    fun logSummaryConfirm() {
        analyticsRepository.sendEvent(LogInteractionEvent("summary_confirm"))
    }

    /**
     * Sends the chosen time as the time_selected parameter of a reschedule_time_picker event. The
     * string is passed on unchanged.
     */
    fun logSelectedTime(selectedTime: String) {
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                eventName = "reschedule_time_picker",
                params = ParameterBuilder()
                    .addParam("time_selected", selectedTime),
            ),
        )
    }

    companion object {
        private const val SCREEN_VIEW = "reschedule_appointment_time_picker"
    }
}
