/*
 * Logs actions on the missing-bike start screen. Each method sends one interaction event named
 * from the screen name plus a fixed suffix, and the same screen name is passed to
 * BaseAnalyticsDispatcher.
 */
package com.norbeto.analytics.missing_bike

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.common.analytics.BaseAnalyticsDispatcher
import com.norbeto.data.repositories.AnalyticsRepository
import javax.inject.Inject

class DorleNoStartAnalyticsDispatcher @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) : BaseAnalyticsDispatcher(analyticsRepository, SCREEN_VIEW) {

    companion object {
        private const val SCREEN_VIEW = "missing_bike_start"
    }

    fun logOpenModal() {
        analyticsRepository.sendEvent(LogInteractionEvent("${SCREEN_VIEW}_open_modal"))
    }

    fun logIFoundMyBike() {
        // The suffix drops the leading "I" of the method name, so the event is sent as
        // missing_bike_start_found_my_bike.
        analyticsRepository.sendEvent(LogInteractionEvent("${SCREEN_VIEW}_found_my_bike"))
    }

    fun logMoreInfo() {
        analyticsRepository.sendEvent(LogInteractionEvent("${SCREEN_VIEW}_more_info"))
    }

    fun logCopyFrameNumber() {
        // The suffix is shorter than the method name, so the event is sent as
        // missing_bike_start_copy_number.
        analyticsRepository.sendEvent(LogInteractionEvent("${SCREEN_VIEW}_copy_number"))
    }

    fun logLostAndFoundWebsite() {
        analyticsRepository.sendEvent(LogInteractionEvent("${SCREEN_VIEW}_lost_and_found"))
    }

}
