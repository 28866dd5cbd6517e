/*
 * Reports analytics for the address confirmation screen by wrapping fixed event names in screen or
 * interaction events and passing each one to the injected AnalyticsRepository. None of these
 * events carries a parameter and the class keeps no state, so each call sends exactly one event no
 * matter what was sent before.
 */
package com.norbeto.analytics.lost_key

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class NorsaLiaAddressConfirmationAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    /**
     * These strings are the event names as sent; changing one changes the name recorded for that
     * action.
     */
    companion object {
        //Screen View Events
        private const val SCREEN_VIEW = "address_confirmation"

        //Interaction Events
        private const val INTERACTION_EVENT_BACK = "address_confirmation_back"
        private const val INTERACTION_EVENT_CHANGE_ADDRESS = "address_confirmation_change"
        private const val INTERACTION_EVENT_CONFIRM_ADDRESS = "address_confirmation_confirm"
        private const val INTERACTION_EVENT_CANCEL = "address_confirmation_cancel"
    }

    //Screen View Events
    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    //Interaction Events
    fun logBack() {
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_BACK))
    }

    fun logChangeAddress() {
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_CHANGE_ADDRESS))
    }

    fun logConfirmAddress() {
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_CONFIRM_ADDRESS))
    }

    fun logCancel() {
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_CANCEL))
    }
}
