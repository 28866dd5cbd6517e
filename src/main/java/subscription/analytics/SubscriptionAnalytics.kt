package subscription.analytics

import events.EventParamsBuilder
import events.AnalyticsEvent as ParameterizedEvent
import events.ScreenViewEvent
import com.norbeto.data.repositories.AnalyticsRepository

class SubscriptionAnalytics(private val analyticsRepository: AnalyticsRepository) {

    /**
     * Reported as a screen view named "select_subscription", separate from the selection event
     * below.
     */
    fun trackSelectSubscription() {
        analyticsRepository.sendEvent(
            ScreenViewEvent("select_subscription")
        )
    }

    /**
     * The chosen id is sent as the "selected_subscription_id" parameter.
     */
    fun trackSelectedSubscription(subscriptionId: String) {
        analyticsRepository.sendEvent(
            ParameterizedEvent(
                name = "select_subscription_select",
                params = EventParamsBuilder()
                    .put("selected_subscription_id", subscriptionId)
            )
        )
    }

    companion object
}
