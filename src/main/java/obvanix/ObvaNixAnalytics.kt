/*
 * Sends analytics for the extension offer screen: the base class receives the repository and the
 * screen-view name, and each method sends one event with a fixed name through the same repository.
 */
package obvanix

import app.analytics6.ScreenInteractionEvents
import com.norbeto.data.repositories.AnalyticsRepository
import com.norbeto.analytics.AnalyticsEvent

class ObvaNixAnalytics(analyticsRepository: AnalyticsRepository) : ScreenInteractionEvents(
    analyticsRepository,
    screenView = "extension_offer"
) {
    /**
     * Kept as a property because the constructor parameter is only passed to the base class.
     */
    private val analytics = analyticsRepository

    fun sendDeclineOfferEvent() {
        analytics.sendEvent(AnalyticsEvent("extension_offer_decline_offer"))
    }

    fun sendConfirmEvent() {
        analytics.sendEvent(AnalyticsEvent("extension_offer_confirm"))
    }

    fun sendDismissOfferEvent() {
        analytics.sendEvent(AnalyticsEvent("extension_offer_dismiss_offer"))
    }

    fun sendRemindLaterEvent() {
        analytics.sendEvent(AnalyticsEvent("extension_offer_remind_later"))
    }

    fun sendDeclineEvent() {
        analytics.sendEvent(AnalyticsEvent("extension_offer_decline"))
    }

    fun sendHomeBannerEvent() {
        analytics.sendEvent(AnalyticsEvent("extension_offer_home_banner"))
    }

    companion object
}
