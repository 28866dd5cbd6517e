/*
 * Sends analytics events for a time slot picking screen. Each method makes one `sendEvent` call on
 * the injected `AnalyticsRepository`: a screen-view event for the screen, and interaction events
 * for the user's actions. Every event name is fixed, and only the slot-selection event carries a
 * parameter. The class keeps no state, so the methods can be called in any order and as often as
 * needed.
 */
package com.norbeto.analytics.get_help.pick_time_block_on_field.new_planning

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class PickTimeBlockBrisaRexAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    companion object {
        /**
         * Used only by `logScreenView`; the continue and back events repeat this text inline with
         * their own suffixes instead of reading the constant.
         */
        private const val SCREEN_VIEW = "get_help_pe_time_slots"
    }

    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    fun logContinue() {
        analyticsRepository.sendEvent(LogInteractionEvent("get_help_pe_time_slots_continue"))
    }

    fun logBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("get_help_pe_time_slots_back"))
    }

    /**
     * This is the only event here with a parameter: the caller's string goes out unchanged under
     * the key `timeslot_selected`, so the caller decides how the slot is formatted.
     */
    fun logSelectedTimeSlot(selectedTimeSlot: String) {
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                "pe_timeslots_timeslot_selected",
                params = ParameterBuilder().addParam(
                    "timeslot_selected",
                    selectedTimeSlot
                )
            )
        )
    }

    fun logTimeSlotRefreshBarView() {
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                "pe_time_slots_refresh_bar"
            )
        )
    }

    /**
     * Each of the four methods from here down sends a parameterless event whose name joins a
     * `fully_booked` or `unable_to_load` prefix with a `call_helpdesk` or `try_again` action, one
     * event for each pairing.
     */
    fun logFullyBookedTimeSlotsCallHelpDesk() {
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                "fully_booked_timeslots_call_helpdesk"
            )
        )
    }

    fun logFullyBookedTimeSlotsTryAgain() {
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                "fully_booked_timeslots_try_again"
            )
        )
    }

    fun logUnableToLoadTimeSlotsCallHelpDesk() {
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                "unable_to_load_timeslots_call_helpdesk"
            )
        )
    }

    fun logUnableToLoadTimeSlotsTryAgain() {
        analyticsRepository.sendEvent(
            LogInteractionEvent(
                "unable_to_load_timeslots_try_again"
            )
        )
    }
}
