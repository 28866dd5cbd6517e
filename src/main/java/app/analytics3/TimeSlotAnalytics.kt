/*
 * Reports user actions on the time-slot picking flow to the analytics repository. Each public
 * method sends exactly one event whose name is a fixed constant in the companion object, so
 * callers only pick which method to call. The class holds no state and needs no call order. Only
 * slot selection carries a parameter, and only the screen-view method uses a screen event instead
 * of a plain one.
 */
package app.analytics3

import com.norbeto.data.repositories.AnalyticsRepository
import com.norbeto.analytics.AnalyticsEvent
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.analytics.LogScreenEvent

class TimeSlotAnalytics(private val analyticsRepository: AnalyticsRepository) {

    fun trackBackClicked() {
        analyticsRepository.sendEvent(AnalyticsEvent(EVENT_BACK))
    }

    fun trackContinueClicked() {
        analyticsRepository.sendEvent(AnalyticsEvent(EVENT_CONTINUE))
    }

    fun trackCallHelpdeskWhenFullyBooked() {
        analyticsRepository.sendEvent(AnalyticsEvent(EVENT_FULLY_BOOKED_CALL_HELPDESK))
    }

    fun trackTryAgainWhenFullyBooked() {
        analyticsRepository.sendEvent(AnalyticsEvent(EVENT_FULLY_BOOKED_TRY_AGAIN))
    }

    fun trackGetHelpViewed() {
        // Unlike the other methods, this logs a screen view and uses PARAM_PE_PICK_TIME_SLOT as
        // the screen name.
        analyticsRepository.sendEvent(LogScreenEvent(PARAM_PE_PICK_TIME_SLOT))
    }

    /**
     * The slot text goes through unchanged as the value of the timeslot_selected parameter, so its
     * format is whatever the caller supplies.
     */
    fun trackTimeSlotSelected(selectedTimeSlot: String) {
        analyticsRepository.sendEvent(
            AnalyticsEvent(EVENT_TIMESLOT_SELECTED, ParameterBuilder().addParam(TIME_SLOT_SELECTED, selectedTimeSlot))
        )
    }

    fun trackRefreshBarTapped() {
        analyticsRepository.sendEvent(AnalyticsEvent(EVENT_REFRESH_BAR))
    }

    fun trackCallHelpdeskWhenLoadFailed() {
        analyticsRepository.sendEvent(AnalyticsEvent(EVENT_LOAD_FAILED_CALL_HELPDESK))
    }

    fun trackTryAgainWhenLoadFailed() {
        analyticsRepository.sendEvent(AnalyticsEvent(EVENT_LOAD_FAILED_TRY_AGAIN))
    }

    companion object {
        private const val EVENT_BACK = "get_help_pe_time_slots_back"
        private const val EVENT_CONTINUE = "get_help_pe_time_slots_continue"

        /**
         * Fully booked and load failed each get their own helpdesk and try-again event names, so
         * the two error states stay separate in reports.
         */
        private const val EVENT_FULLY_BOOKED_CALL_HELPDESK = "fully_booked_timeslots_call_helpdesk"
        private const val EVENT_FULLY_BOOKED_TRY_AGAIN = "fully_booked_timeslots_try_again"

        private const val EVENT_TIMESLOT_SELECTED = "pe_timeslots_timeslot_selected"
        private const val TIME_SLOT_SELECTED = "timeslot_selected"
        private const val PARAM_PE_PICK_TIME_SLOT = "get_help_pe_time_slots"

        private const val EVENT_REFRESH_BAR = "pe_time_slots_refresh_bar"

        private const val EVENT_LOAD_FAILED_CALL_HELPDESK = "unable_to_load_timeslots_call_helpdesk"
        private const val EVENT_LOAD_FAILED_TRY_AGAIN = "unable_to_load_timeslots_try_again"
    }
}
