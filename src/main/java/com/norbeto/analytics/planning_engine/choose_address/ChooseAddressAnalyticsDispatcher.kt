/*
 * Sends analytics for the manual address screen through the injected AnalyticsRepository. The
 * screen view uses SCREEN_NAME, and taps and validation errors are interaction events whose names
 * all begin with location_manual. None of them carries a parameter, so every call sends only its
 * event name.
 */
package com.norbeto.analytics.planning_engine.choose_address

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class ChooseAddressAnalyticsDispatcher @Inject constructor(private val analyticsRepository: AnalyticsRepository) {

    companion object {
        const val SCREEN_NAME = "location_manual"
    }

    fun logChooseAddressScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_NAME))
    }

    fun logHomeSelected() {
        analyticsRepository.sendEvent(LogInteractionEvent("location_manual_home_address"))
    }

    fun logLocationManualBack() {
        analyticsRepository.sendEvent(LogInteractionEvent("location_manual_back"))
    }

    fun logLocationManualContinue() {
        analyticsRepository.sendEvent(LogInteractionEvent("location_manual_continue"))
    }

    /**
     * Errors are logged as interaction events, like button taps, so they count with user actions
     * and not as screen views.
     */
    fun logInvalidPostCodeError() {
        analyticsRepository.sendEvent(LogInteractionEvent("location_manual_invalid_post_code_error"))
    }

    fun logAddressNotFoundError() {
        analyticsRepository.sendEvent(LogInteractionEvent("location_manual_address_not_found_error"))
    }
}
