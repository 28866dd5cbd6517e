/*
 * Builds the analytics interaction for the churn_survey_thank_you entry point. The composable
 * companion helper creates an instance, passes it the repository read from
 * defaultRepositoryProvider.current, and returns an object whose primary action sends
 * churn_survey_thank_you_to_home through sendEvent. The secondary action does nothing.
 */
package app.analytics.telvania

import androidx.compose.runtime.Composable
import app.analytics6.AnalyticsInteraction
import app.analytics6.BaseAnalyticsEvents
import app.analytics6.defaultRepositoryProvider
import com.norbeto.data.repositories.AnalyticsRepository

class TelvaNiaThankYouAnalyticsEvents : BaseAnalyticsEvents() {
    override val entryPoint: String = "churn_survey_thank_you"

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): AnalyticsInteraction {
        return object : AnalyticsInteraction {
            override fun onSecondaryAction() {
            }

            override fun onPrimaryAction() {
                sendEvent("churn_survey_thank_you_to_home", analyticsHelper)
            }
        }
    }

    companion object {
        /**
         * Usable only inside composition, because it reads the current repository from the
         * composition rather than taking one as a parameter.
         */
        @Composable
        fun createInteractionInstance(): AnalyticsInteraction {
            return TelvaNiaThankYouAnalyticsEvents().createInteractionInstance(defaultRepositoryProvider.current)
        }
    }
}
