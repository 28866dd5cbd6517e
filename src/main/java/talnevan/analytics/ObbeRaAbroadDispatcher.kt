package talnevan.analytics

import app.analytics6.BaseAnalyticsEvents
import app.analytics6.defaultRepositoryProvider
import androidx.compose.runtime.Composable
import com.norbeto.data.repositories.AnalyticsRepository

/**
 * Analytics implementation for the moving house abroad module.
 */
class ObbeRaAbroadDispatcher : BaseAnalyticsEvents() {

    /**
     * Prefix for the custom events below, e.g. "talnevan_outside_see_locations".
     */
    override val entryPoint: String
        get() = "talnevan_outside"

    companion object {
        @Composable
        fun create(): ObbeRaAbroadInteraction {
            // Works only when called from a composable, because the repository comes from
            // defaultRepositoryProvider.current.
            return ObbeRaAbroadDispatcher().createInteractionInstance(
                defaultRepositoryProvider.current
            )
        }
    }

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): ObbeRaAbroadInteraction {
        return object : ObbeRaAbroadInteraction {
            override fun onContinue() {
                // No continue event for this flow
            }

            /**
             * Back is still tracked, even though this flow sends no continue event.
             */
            override fun onBack() {
                sendBackEvent(analyticsHelper)
            }

            override fun onSeeLocationsClicked() {
                sendEvent("${entryPoint}_see_locations", analyticsHelper)
            }

            override fun onCancelSubscriptionClicked() {
                // Sends "talnevan_outside_cancel_subscription".
                sendEvent("${entryPoint}_cancel_subscription", analyticsHelper)
            }
        }
    }
}
