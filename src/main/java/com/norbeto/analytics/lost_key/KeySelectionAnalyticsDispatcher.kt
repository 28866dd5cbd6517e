/*
 * Reports analytics for the lost key start screen, where a key type is chosen. Each method builds
 * a screen or interaction event and hands it to the injected AnalyticsRepository; only the key
 * type events carry a key_selected parameter. The class keeps no state, so which event is sent
 * depends only on the arguments of each call.
 */
package com.norbeto.analytics.lost_key

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.data.models.lost_key.NorsaLiaItem
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class KeySelectionAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    companion object {
        //Screen View Events
        private const val SCREEN_VIEW = "lost_key_start"

        //Interaction Events
        private const val INTERACTION_EVENT_BACK = "lost_key_start_back"
        private const val INTERACTION_EVENT_CONTINUE = "lost_key_start_continue"
        private const val INTERACTION_EVENT_CANCEL = "lost_key_start_cancel"
        /**
         * The ring lock event name is used by both logContinue and logSelectedKey.
         */
        private const val INTERACTION_EVENT_RING_LOCK = "bike_lost_key_start_key_type"
        private const val INTERACTION_EVENT_BATTERY_LOCK = "ebike_lost_key_start_key_type"
    }

    //Screen View Events
    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    //Interaction Events
    fun logBack() {
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_BACK))
    }

    fun logContinue(isRegularBike:Boolean){
        // For a regular bike two events go out: first the ring lock event with key_selected set to
        // Ring lock, then the continue event. Otherwise only the continue event is sent.
        if(isRegularBike) {
            analyticsRepository.sendEvent(
                LogInteractionEvent(
                    INTERACTION_EVENT_RING_LOCK,
                    ParameterBuilder().addParam("key_selected", "Ring lock")
                )
            )
        }
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_CONTINUE))
    }

    fun logCancel(){
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_CANCEL))
    }

    fun logSelectedKey(isEbike:Boolean, item:NorsaLiaItem){
        val interactionEvent = if(isEbike){
            INTERACTION_EVENT_BATTERY_LOCK
        } else {
            INTERACTION_EVENT_RING_LOCK
        }

        // The label depends only on item.id, not on isEbike: id 1 gives Ring lock, and every other
        // id, such as 2, gives Battery lock.
        val keyTypeSelected = if(item.id == 1){
            "Ring lock"
        } else {
            "Battery lock"
        }

        analyticsRepository.sendEvent(LogInteractionEvent(interactionEvent,
            ParameterBuilder().addParam("key_selected", keyTypeSelected)))
    }
}
