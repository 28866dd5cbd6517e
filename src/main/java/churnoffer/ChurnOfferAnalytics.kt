package churnoffer

import com.norbeto.data.repositories.AnalyticsRepository
import events.AnalyticsEvent
import events.ScreenViewEvent

/**
 * Events of the churn (discount) offer overview: the screen view, applying the offer and leaving
 * it, under the same names as the middle generation's offer overview.
 */
class ChurnOfferAnalytics(
    private val analyticsRepository: AnalyticsRepository,
) {
    fun trackScreenOpened() {
        analyticsRepository.sendEvent(ScreenViewEvent("discount_overview"))
    }

    fun trackApplyOfferClicked() {
        analyticsRepository.sendEvent(AnalyticsEvent("discount_overview_confirm"))
    }

    fun trackDismissed() {
        analyticsRepository.sendEvent(AnalyticsEvent("discount_overview_back"))
    }
}
