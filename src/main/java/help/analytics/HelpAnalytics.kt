/*
 * Sends help-flow sub-issue analytics through AnalyticsRepository, one event per method call.
 * trackSubIssueSelection sends a LogScreenEvent, while the other methods send an AnalyticsEvent.
 */
package help.analytics

import com.norbeto.data.repositories.AnalyticsRepository
import com.norbeto.analytics.AnalyticsEvent
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.analytics.ParameterBuilder

class HelpAnalytics(
    private val analyticsRepository: AnalyticsRepository,
) {

    fun trackSubIssueBack() {
        analyticsRepository.sendEvent(event = AnalyticsEvent("get_help_sub_issue_select_type_back"))
    }

    fun trackSubIssueContinue() {
        analyticsRepository.sendEvent(event = AnalyticsEvent("get_help_sub_select_type_continue"))
    }

    fun trackSubIssueSelection() {
        analyticsRepository.sendEvent(event = LogScreenEvent("get_help_sub_issue_selection"))
    }

    /**
     * The selection is sent as one parameter built from the list's toString, so listOf("a", "b")
     * goes out as "[a, b]".
     */
    fun trackSubIssueSelected(subIssueType: List<String>) {
        analyticsRepository.sendEvent(
            event = AnalyticsEvent(
                "get_help_sub_issue_select_type",
                ParameterBuilder()
                    .addParam("sub_issue_selected", subIssueType.toString()).build(),
            )
        )
    }

    companion object
}
