package analytics.notification

import androidx.compose.runtime.Composable
import app.analytics6.BaseAnalyticsEvents
import app.analytics6.defaultRepositoryProvider
import com.norbeto.data.repositories.AnalyticsRepository

/**
 * Sends analytics events for the user interactions on the notifications screen.
 *
 * Tracked interactions:
 *      - Edit button click
 *      - Confirm button click
 *      - Close button click
 **/
class AnalyticsEditNotificationDispatcher : BaseAnalyticsEvents() {
    private val screenName = "notifications_screen"

    /**
     * Events from this dispatcher are prefixed with the screen name, so they group under the
     * notifications screen.
     */
    override val entryPoint get() = screenName

    /**
     * Creates an [EditNotificationInteraction] whose callbacks send the matching events through [analyticsHelper].
     **/
    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): EditNotificationInteraction = object : EditNotificationInteraction {
        override fun onEditClick() {
            sendBackEvent(analyticsHelper)
        }

        override fun onConfirmClick() {
            sendEvent("notifications_confirm_cta", analyticsHelper)
        }

        override fun onCloseClick() {
            sendContinueEvent(analyticsHelper)
        }
    }

    companion object {
        /**
         * Reads the repository from defaultRepositoryProvider.current, so this overload can only
         * be called from composable code. Each call builds a new dispatcher.
         */
        @Composable
        fun createInteractionInstance(): EditNotificationInteraction = AnalyticsEditNotificationDispatcher().createInteractionInstance(
            analyticsHelper = defaultRepositoryProvider.current,
        )
    }
}
