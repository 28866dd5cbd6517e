/*
 * Reports analytics for the order summary screen: a screen event plus back, confirm order and
 * cancel interaction events, each a fixed name passed without parameters to the injected
 * AnalyticsRepository. Every method sends exactly one event, and the class keeps no state.
 */
package com.norbeto.analytics.lost_key

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class OrderSummaryAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
)  {

    /**
     * These strings are sent unchanged as event names, with one name for each public method.
     */
    companion object {
        //Screen View Events
        private const val SCREEN_VIEW = "order_summary"
        //Interaction Events
        private const val INTERACTION_EVENT_BACK = "order_summary_back"
        private const val INTERACTION_EVENT_CANCEL = "order_summary_cancel"
        private const val INTERACTION_EVENT_CONFIRM_ORDER= "order_summary_confirm_order"
        }

    //Screen View Events
    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }
    //Interaction Events
    fun logBack() {
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_BACK))
    }

    fun logConfirmOrder() {
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_CONFIRM_ORDER))
    }

    fun logCancel() {
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_CANCEL))
    }
}
