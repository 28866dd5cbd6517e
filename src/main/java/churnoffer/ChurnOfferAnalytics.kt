package churnoffer

import com.norbeto.data.repositories.AnalyticsRepository
import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.analytics.LogScreenEvent

/**
 * Events of the churn (discount) offer overview: the screen view, applying the offer and leaving
 * it, under the same names as the middle generation's offer overview.
 */
class ChurnOfferAnalytics(
    private val analyticsRepository: AnalyticsRepository,
) {
    fun trackScreenOpened() {
        analyticsRepository.sendEvent(LogScreenEvent("discount_overview"))
    }

    fun trackApplyOfferClicked() {
        analyticsRepository.sendEvent(LogInteractionEvent("discount_overview_confirm"))
    }

    fun trackDismissed() {
        analyticsRepository.sendEvent(LogInteractionEvent("discount_overview_back"))
    }
}
