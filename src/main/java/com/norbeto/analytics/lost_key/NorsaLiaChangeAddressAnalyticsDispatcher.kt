/*
 * Reports analytics for the change address screen: logScreenView sends a screen event, and the
 * back, continue and cancel methods each send one interaction event without parameters through the
 * injected AnalyticsRepository. No state is kept between calls.
 */
package com.norbeto.analytics.lost_key

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class NorsaLiaChangeAddressAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    /**
     * Each constant is the literal event name sent, and each begins with the screen name
     * change_address.
     */
    companion object {
        //Screen View Events
        private const val SCREEN_VIEW = "change_address"
        //Interaction Events
        private const val INTERACTION_EVENT_BACK = "change_address_back"
        private const val INTERACTION_EVENT_CONTINUE = "change_address_continue"
        private const val INTERACTION_EVENT_CANCEL = "change_address_cancel"
    }

    //Screen View Events
    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    //Interaction Events
    fun logBack() {
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_BACK))
    }

    fun logContinue() {
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_CONTINUE))
    }

    fun logCancel() {
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_CANCEL))
    }
}
