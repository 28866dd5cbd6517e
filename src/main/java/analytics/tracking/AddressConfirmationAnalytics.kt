/*
 * Sends analytics for the address confirmation screen. Each method builds one event with a fixed
 * name and passes it to analyticsRepository.sendEvent: the screen view goes as a LogScreenEvent,
 * and back, change and confirm go as AnalyticsEvent with no parameters.
 */
package analytics.tracking

import com.norbeto.data.repositories.AnalyticsRepository
import com.norbeto.analytics.AnalyticsEvent
import com.norbeto.analytics.LogScreenEvent

class AddressConfirmationAnalytics(private val analyticsRepository: AnalyticsRepository) {

    fun trackBack() {
        val event = AnalyticsEvent(
            name = "address_confirmation_back",
        )
        analyticsRepository.sendEvent(event)
    }

    fun trackChange() {
        val event = AnalyticsEvent(
            name = "address_confirmation_change",
        )
        analyticsRepository.sendEvent(event)
    }

    fun trackConfirm() {
        val event = AnalyticsEvent(
            name = "address_confirmation_confirm",
        )
        analyticsRepository.sendEvent(event)
    }

    fun trackScreenView() {
        // Screen views are keyed by screen name rather than by an event name.
        val event = LogScreenEvent(screenName = "address_confirmation")
        analyticsRepository.sendEvent(event)
    }

    companion object
}
