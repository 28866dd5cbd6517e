package app.analytics

import app.analytics.events.AnalyticsEvent
import app.analytics.events.ScreenViewEvent
import com.norbeto.data.repositories.AnalyticsRepository

class BadDebtTracker(
    private val analyticsRepository: AnalyticsRepository
) {

    /**
     * Logged as a screen view named bad_debt, whereas the help-desk call below is a plain action
     * event.
     */
    fun sendBadDebtEvent() {
        analyticsRepository.sendEvent(
            ScreenViewEvent(screenName = "bad_debt")
        )
    }

    fun sendBadDebtCallHelpDeskEvent() {
        analyticsRepository.sendEvent(
            AnalyticsEvent(
                action = "bad_debt_call_help_desk"
            )
        )
    }

    companion object
}
