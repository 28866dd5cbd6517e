/*
 * Sends analytics for the change address screen. Back and continue each send one parameterless
 * AnalyticsEvent with a fixed name, and the screen view sends a LogScreenEvent, all through
 * analyticsRepository.sendEvent.
 */
package analytics.tracking

import com.norbeto.data.repositories.AnalyticsRepository
import com.norbeto.analytics.AnalyticsEvent
import com.norbeto.analytics.LogScreenEvent

class ChangeAddressAnalytics(private val analyticsRepository: AnalyticsRepository) {

    fun trackBack() {
        val event = AnalyticsEvent(
            name = "change_address_back",
        )
        analyticsRepository.sendEvent(event)
    }

    fun trackContinue() {
        val event = AnalyticsEvent(
            name = "change_address_continue",
        )
        analyticsRepository.sendEvent(event)
    }

    fun trackScreenView() {
        val event = LogScreenEvent(screenName = "change_address")
        analyticsRepository.sendEvent(event)
    }

    companion object
}
