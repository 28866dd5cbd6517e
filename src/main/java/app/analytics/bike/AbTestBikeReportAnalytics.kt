/*
 * Records taps on the A/B-test bike report screen; each method posts one fixed-name event straight
 * to the analytics repository, apart from whatever the base class does with its screen key.
 */
package app.analytics.bike

import com.norbeto.analytics.LogInteractionEvent
import app.analytics6.ScreenInteractionEvents
import com.norbeto.data.repositories.AnalyticsRepository

class AbTestBikeReportAnalytics(
    private val analyticsRepository: AnalyticsRepository
) : ScreenInteractionEvents(analyticsRepository, "ab_test_bike_report") {

    fun trackCopyNumberTapped() {
        // Event names use the ab_test_bike_start prefix rather than the screen key, so changing
        // the key leaves them unchanged.
        analyticsRepository.sendEvent(LogInteractionEvent("ab_test_bike_start_copy_number"))
    }

    fun trackFoundMyBikeTapped() {
        analyticsRepository.sendEvent(LogInteractionEvent("ab_test_bike_start_found_my_bike"))
    }

    fun trackLostAndFoundTapped() {
        analyticsRepository.sendEvent(LogInteractionEvent("ab_test_bike_start_lost_and_found"))
    }

    fun trackModalContinueTapped() {
        analyticsRepository.sendEvent(LogInteractionEvent("ab_test_bike_modal_continue"))
    }

    companion object
}
