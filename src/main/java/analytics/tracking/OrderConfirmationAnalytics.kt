/*
 * Sends analytics for the order confirmation screen: one parameterless AnalyticsEvent for going
 * back to the homepage and a LogScreenEvent for the screen view, both through
 * analyticsRepository.sendEvent.
 */
package analytics.tracking

import com.norbeto.data.repositories.AnalyticsRepository
import com.norbeto.analytics.AnalyticsEvent
import com.norbeto.analytics.LogScreenEvent

class OrderConfirmationAnalytics(private val analyticsRepository: AnalyticsRepository) {

    fun trackBackToHomepage() {
        val event = AnalyticsEvent(
            name = "order_confirmation_back_to_homepage",
        )
        analyticsRepository.sendEvent(event)
    }

    fun trackScreenView() {
        val event = LogScreenEvent(screenName = "order_confirmation")
        analyticsRepository.sendEvent(event)
    }

    companion object
}
