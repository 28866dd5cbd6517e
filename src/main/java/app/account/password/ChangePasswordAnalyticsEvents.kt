/*
 * Reports analytics for the change-password screen: the entry point is the screen name, and the
 * interaction built here sends one event on the primary action while the secondary action sends
 * nothing.
 */
package app.account.password

import androidx.compose.runtime.Composable
import app.analytics6.AnalyticsInteraction
import app.analytics6.BaseAnalyticsEvents
import app.analytics6.defaultRepositoryProvider
import com.norbeto.data.repositories.AnalyticsRepository

class ChangePasswordAnalyticsEvents : BaseAnalyticsEvents() {

    private val screenName = "change_password_screen"

    override val entryPoint: String
        get() = screenName

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): AnalyticsInteraction {
        return object : AnalyticsInteraction {
            override fun onSecondaryAction() {
            }

            override fun onPrimaryAction() {
                sendEvent("change_password_confirm_cta", analyticsHelper)
            }
        }
    }

    companion object {
        /**
         * Reads the repository from defaultRepositoryProvider.current, so it can only be called
         * from inside a composition.
         */
        @Composable
        fun createInteractionInstance(): AnalyticsInteraction =
            ChangePasswordAnalyticsEvents().createInteractionInstance(defaultRepositoryProvider.current)
    }
}
