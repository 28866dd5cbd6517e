package app.analytics.screen

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.data.repositories.AnalyticsRepository

/**
 * The appointment summary sheet's events under its screen name, as the middle generation's
 * AppointmentSummaryBottomSheetAnalyticsDispatcher sends them: "<screen>_show" when the sheet
 * opens on a confirmed time slot, "<screen>_confirm" when the appointment is confirmed.
 */
class ScreenAnalytics(private val screenName: String) {

    fun tracker(repository: AnalyticsRepository) = Tracker(repository)

    inner class Tracker(private val repository: AnalyticsRepository) {
        fun trackTimeSlotConfirmed() = repository.sendEvent(LogInteractionEvent("${screenName}_show"))

        fun trackConfirmAppointmentClicked() = repository.sendEvent(LogInteractionEvent("${screenName}_confirm"))
    }
}
