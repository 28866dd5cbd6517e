/*
 * Sends analytics events named after screenName: the composable factory returns a tracker whose
 * show and confirm callbacks send an event through the given AnalyticsRepository, while dismiss
 * and cancel send nothing.
 */
package app.analytics2

import androidx.compose.runtime.Composable
import app.analytics6.BaseAnalyticsEvents
import com.norbeto.data.repositories.AnalyticsRepository

class AppointmentSummaryAnalyticsDispatcher(
    val screenName: String
) : BaseAnalyticsEvents() {

    override val entryPoint get() = screenName

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): AnalyticsTracker {
        return object : AnalyticsTracker {
            override fun onShow() {
                // The event name is the screen name plus a suffix, so screenName "summary" sends
                // "summary_show" here and "summary_confirm" on confirm.
                sendEvent("${screenName}_show", analyticsHelper)
            }

            override fun onConfirm() {
                sendEvent("${screenName}_confirm", analyticsHelper)
            }

            override fun onDismiss() {}

            override fun onCancel() {}
        }
    }
}
