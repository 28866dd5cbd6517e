/*
 * Sends analytics for the order summary screen. Back and confirm-order each send one parameterless
 * AnalyticsEvent with a fixed name, and the screen view sends a LogScreenEvent, all through
 * analyticsRepository.sendEvent.
 */
package analytics.tracking

import com.norbeto.data.repositories.AnalyticsRepository
import com.norbeto.analytics.AnalyticsEvent
import com.norbeto.analytics.LogScreenEvent

class OrderSummaryAnalytics(private val analyticsRepository: AnalyticsRepository) {

    fun trackBack() {
        val event = AnalyticsEvent(
            name = "order_summary_back",
        )
        analyticsRepository.sendEvent(event)
    }

    fun trackConfirmOrder() {
        val event = AnalyticsEvent(
            name = "order_summary_confirm_order",
        )
        analyticsRepository.sendEvent(event)
    }

    fun trackScreenView() {
        val event = LogScreenEvent(screenName = "order_summary")
        analyticsRepository.sendEvent(event)
    }

    companion object
}
