package analytics3

import com.norbeto.data.repositories.AnalyticsRepository
import events.AnalyticsEvent as AnalyticsEvent2

/**
 * Each handler sends exactly one event per click. The fixed name pairs a timeslot screen state
 * with the action taken.
 */
class SlotAnalytics(
    private val analyticsRepository: AnalyticsRepository,
) {
    companion object

    fun onFullyBookedTryAgainClicked() {
        analyticsRepository.sendEvent(AnalyticsEvent2("fully_booked_timeslots_try_again"))
    }

    fun onFullyBookedCallHelpdeskClicked() {
        analyticsRepository.sendEvent(AnalyticsEvent2("fully_booked_timeslots_call_helpdesk"))
    }

    fun onUnableToLoadTryAgainClicked() {
        analyticsRepository.sendEvent(AnalyticsEvent2("unable_to_load_timeslots_try_again"))
    }

    fun onUnableToLoadCallHelpdeskClicked() {
        analyticsRepository.sendEvent(AnalyticsEvent2("unable_to_load_timeslots_call_helpdesk"))
    }

    fun onPlanningRefreshClicked() {
        analyticsRepository.sendEvent(AnalyticsEvent2("planning_timeslots_refresh_bar"))
    }
}
