/*
 * Builds the analytics interaction for the screen whose entry point is typeform_web_view. The
 * composable companion helper creates an instance, passes it the repository from
 * defaultRepositoryProvider.current, and gets back an object whose primary action sends
 * typeform_submit through sendEvent. The secondary action sends nothing.
 */
package app.analytics.telvania

import androidx.compose.runtime.Composable
import app.analytics6.AnalyticsInteraction
import app.analytics6.BaseAnalyticsEvents
import app.analytics6.defaultRepositoryProvider
import com.norbeto.data.repositories.AnalyticsRepository

class TelvaNiaStartAnalyticsEvents : BaseAnalyticsEvents() {
    override val entryPoint: String = "typeform_web_view"

    /**
     * Must be called from composition; the returned object captures analyticsHelper, so every
     * later tap reports through the repository passed in here.
     */
    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): AnalyticsInteraction {
        return object : AnalyticsInteraction {
            override fun onSecondaryAction() {
            }

            override fun onPrimaryAction() {
                sendEvent("typeform_submit", analyticsHelper)
            }
        }
    }

    companion object {
        @Composable
        fun createInteractionInstance(): AnalyticsInteraction {
            return TelvaNiaStartAnalyticsEvents().createInteractionInstance(defaultRepositoryProvider.current)
        }
    }
}
