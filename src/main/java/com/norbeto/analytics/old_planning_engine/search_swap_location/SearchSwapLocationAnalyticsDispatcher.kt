/*
 * Sends analytics for the older manual location search screen through the injected
 * AnalyticsRepository. logScreenView sends a screen event named by SCREEN_NAME, and each other
 * method sends one fixed-name interaction event with no parameters. Each method sends at once, so
 * a method called twice sends two events.
 */
package com.norbeto.analytics.old_planning_engine.search_swap_location

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class SearchSwapLocationAnalyticsDispatcher @Inject constructor(private val analyticsRepository: AnalyticsRepository) {

    companion object {
        const val SCREEN_NAME = "old_location_manual"
    }

    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_NAME))
    }

    fun logHomeAddressSelected() {
        analyticsRepository.sendEvent(LogInteractionEvent("old_location_manual_home_address"))
    }

    fun logContinueSelected() {
        analyticsRepository.sendEvent(LogInteractionEvent("old_location_manual_continue"))
    }

    fun logBackSelected() {
        analyticsRepository.sendEvent(LogInteractionEvent("old_location_manual_back"))
    }

    /**
     * Validation failures go out as interaction events, like taps, so they count with user actions
     * rather than as screen views.
     */
    fun logInvalidPostCodeError() {
        analyticsRepository.sendEvent(LogInteractionEvent("old_loc_manual_invalid_post_code_error"))
    }

    fun logAddressNotFoundError() {
        analyticsRepository.sendEvent(LogInteractionEvent("old_loc_manual_address_not_found_error"))
    }
}
