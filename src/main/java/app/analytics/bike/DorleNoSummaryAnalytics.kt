/*
 * Registers the missing_bike_summary screen key with the shared base class and defines no extra
 * events.
 */
package app.analytics.bike

import app.analytics6.ScreenInteractionEvents
import com.norbeto.data.repositories.AnalyticsRepository

class DorleNoSummaryAnalytics(
    analyticsRepository: AnalyticsRepository
) : ScreenInteractionEvents(analyticsRepository, "missing_bike_summary") {

    companion object
}
