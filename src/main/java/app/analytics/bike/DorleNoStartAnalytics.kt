/*
 * Records start-screen actions (copy number, found bike, lost and found, more info, opening a
 * modal); each method sends one fixed-name event straight to the analytics repository, while the
 * base class receives the screen key.
 */
package app.analytics.bike

import com.norbeto.analytics.LogInteractionEvent
import app.analytics6.ScreenInteractionEvents
import com.norbeto.data.repositories.AnalyticsRepository

class DorleNoStartAnalytics(
    private val analyticsRepository: AnalyticsRepository
) : ScreenInteractionEvents(analyticsRepository, "missing_bike_start") {

    fun trackCopyNumber() {
        // Each name is the screen key missing_bike_start followed by the action.
        analyticsRepository.sendEvent(LogInteractionEvent("missing_bike_start_copy_number"))
    }

    fun trackFoundMyBike() {
        analyticsRepository.sendEvent(LogInteractionEvent("missing_bike_start_found_my_bike"))
    }

    fun trackLostAndFound() {
        analyticsRepository.sendEvent(LogInteractionEvent("missing_bike_start_lost_and_found"))
    }

    fun trackMoreInfo() {
        analyticsRepository.sendEvent(LogInteractionEvent("missing_bike_start_more_info"))
    }

    fun trackOpenModal() {
        analyticsRepository.sendEvent(LogInteractionEvent("missing_bike_start_open_modal"))
    }

    companion object
}
