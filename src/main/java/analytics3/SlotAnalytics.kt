/*
 * Turns taps on the timeslot error screens and the planning refresh bar into named interaction
 * events sent through the analytics repository. Each handler has one fixed event name.
 */
package analytics3

import com.norbeto.data.repositories.AnalyticsRepository
import com.norbeto.analytics.LogInteractionEvent

class SlotAnalytics(
    private val analyticsRepository: AnalyticsRepository,
) {
    companion object

    /**
     * Each call sends one event, so two taps log two events.
     */
    fun onFullyBookedTryAgainClicked() {
        analyticsRepository.sendEvent(LogInteractionEvent("fully_booked_timeslots_try_again"))
    }

    fun onFullyBookedCallHelpdeskClicked() {
        analyticsRepository.sendEvent(LogInteractionEvent("fully_booked_timeslots_call_helpdesk"))
    }

    fun onUnableToLoadTryAgainClicked() {
        analyticsRepository.sendEvent(LogInteractionEvent("unable_to_load_timeslots_try_again"))
    }

    fun onUnableToLoadCallHelpdeskClicked() {
        analyticsRepository.sendEvent(LogInteractionEvent("unable_to_load_timeslots_call_helpdesk"))
    }

    fun onPlanningRefreshClicked() {
        analyticsRepository.sendEvent(LogInteractionEvent("planning_timeslots_refresh_bar"))
    }
}
