/*
 * Sends subscription-selection analytics through the injected AnalyticsRepository. It sends a
 * screen-view event when the selection screen is shown, and an interaction event that carries the
 * chosen subscription id. Neither method holds state beyond the repository, so the two can be
 * called in any order.
 */
package subscription.analytics

import com.norbeto.analytics.LogInteractionEvent as ParameterizedEvent
import com.norbeto.analytics.LogScreenEvent as ScreenViewEvent
import com.norbeto.analytics.ParameterBuilder as EventParamsBuilder
import com.norbeto.data.repositories.AnalyticsRepository

class SubscriptionAnalytics(private val analyticsRepository: AnalyticsRepository) {

    fun trackSelectSubscription() {
        analyticsRepository.sendEvent(
            ScreenViewEvent("select_subscription")
        )
    }

    /**
     * The id goes out unchanged as the one parameter, selected_subscription_id.
     */
    fun trackSelectedSubscription(subscriptionId: String) {
        analyticsRepository.sendEvent(
            ParameterizedEvent(
                eventName = "select_subscription_select",
                params = EventParamsBuilder()
                    .addParam("selected_subscription_id", subscriptionId)
            )
        )
    }

    companion object
}
