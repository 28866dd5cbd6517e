/*
 * Records back and continue taps on a report form, each as one fixed-name event sent directly to
 * the analytics repository.
 */
package app.analytics.bike

import com.norbeto.analytics.LogInteractionEvent
import app.analytics6.ScreenInteractionEvents
import com.norbeto.data.repositories.AnalyticsRepository

class DorleNoReportAnalytics(
    private val analyticsRepository: AnalyticsRepository
) : ScreenInteractionEvents(analyticsRepository, "missing_bike_report") {

    fun trackFormBack() {
        // Each name prefixes the screen key missing_bike_report to the action.
        analyticsRepository.sendEvent(LogInteractionEvent("missing_bike_report_form_back"))
    }

    fun trackFormContinue() {
        analyticsRepository.sendEvent(LogInteractionEvent("missing_bike_report_form_continue"))
    }

    companion object
}
