/*
 * Sends the bad-debt screen's analytics through the analytics repository: a screen-view log under
 * the fixed screen name bad_debt, and a separate bad_debt_call_help_desk event.
 */
package app.analytics

import com.norbeto.analytics.AnalyticsEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.data.repositories.AnalyticsRepository

class BadDebtTracker(
    private val analyticsRepository: AnalyticsRepository
) {

    fun sendBadDebtEvent() {
        analyticsRepository.sendEvent(
            LogScreenEvent(screenName = "bad_debt")
        )
    }

    fun sendBadDebtCallHelpDeskEvent() {
        analyticsRepository.sendEvent(
            AnalyticsEvent(
                name = "bad_debt_call_help_desk"
            )
        )
    }

    companion object
}
