/*
 * Logs analytics for the drop-off time picker by building screen and interaction events and
 * passing them to the injected AnalyticsRepository. No state is kept between calls.
 * logConfirmAppointment is the only method that attaches a parameter or sends more than one event.
 */
package com.norbeto.analytics.cancel_subscription

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.data.repositories.AnalyticsRepository

import javax.inject.Inject

class CancelSubscriptionDateTimeAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    fun logBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("drop_off_time_picker_back"))
    }

    fun logContinue() {
        analyticsRepository.sendEvent(LogInteractionEvent("drop_off_time_picker_continue"))
    }

    fun logConfirmAppointment(selectedTimeStamp: String) {
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                "drop_off_time_picker",
                ParameterBuilder()
                    .addParam("drop_off_time_selected", selectedTimeStamp)
            )
        )
        // This is sent after the picker event, so each confirmation yields two events in that
        // order, and only the first carries the selected timestamp.
        analyticsRepository.sendEvent(LogInteractionEvent("drop_off_summary_confirm"))
    }

    companion object {
        private const val SCREEN_VIEW = "drop_off_time_picker"
    }
}
