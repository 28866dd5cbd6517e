/*
 * Reports analytics for the photo step: a screen event, plus interaction events for back, cancel,
 * take, retake and use photo, each sent once per call to the injected AnalyticsRepository without
 * parameters. The class keeps no state, so a take followed by a retake and a use is recorded as
 * three separate events, in the order the caller makes those calls.
 */
package com.norbeto.analytics.lost_key

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class TakePhotoAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    /**
     * Each name begins with take_photo, the same prefix as the screen event.
     */
    companion object {
        //Screen View Events
        private const val SCREEN_VIEW = "take_photo"

        //Interaction Events
        private const val INTERACTION_EVENT_BACK = "take_photo_back"
        private const val INTERACTION_EVENT_CANCEL = "take_photo_cancel"
        private const val INTERACTION_EVENT_USE = "take_photo_use"
        private const val INTERACTION_EVENT_RETAKE = "take_photo_retake"
        private const val INTERACTION_EVENT_TAKE = "take_photo_take"
    }

    //Screen View Events
    fun logScreenView() {
        analyticsRepository.sendEvent(LogScreenEvent(SCREEN_VIEW))
    }

    //Interaction Events
    fun logBack() {
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_BACK))
    }

    fun logCancel(){
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_CANCEL))
    }

    fun logUsePhoto(){
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_USE))
    }

    fun logRetakePhoto(){
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_RETAKE))
    }

    fun logTakePhoto(){
        analyticsRepository.sendEvent(LogInteractionEvent(INTERACTION_EVENT_TAKE))
    }
}
