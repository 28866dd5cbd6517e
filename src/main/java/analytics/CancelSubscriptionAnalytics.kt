/*
 * Sends one of two fixed-name cancel-subscription events, pop-up shown or pop-up confirmed,
 * through the injected AnalyticsRepository.
 */
package analytics

import com.norbeto.data.repositories.AnalyticsRepository
import com.norbeto.analytics.AnalyticsEvent

class CancelSubscriptionAnalytics(private val analyticsRepository: AnalyticsRepository) {

    fun sendCancelPopUpShown() {
        analyticsRepository.sendEvent(AnalyticsEvent("fd_cancel_subscription_pop_up"))
    }

    fun sendCancelConfirmedEvent() {
        analyticsRepository.sendEvent(AnalyticsEvent("fd_cancel_subscription_pop_up_yes"))
    }

    companion object
}
