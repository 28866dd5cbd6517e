/*
 * Gives a screen a GarviNoInteraction whose callbacks send analytics events: create reads the
 * repository from defaultRepositoryProvider during composition and hands it to
 * createInteractionInstance, which returns an object whose callbacks pass that repository to the
 * inherited send methods.
 */
package talnevan.analytics

import app.analytics6.BaseAnalyticsEvents
import app.analytics6.defaultRepositoryProvider
import androidx.compose.runtime.Composable
import com.norbeto.data.repositories.AnalyticsRepository

/**
 * Analytics implementation for the change service city module.
 */
class GarviNoDispatcher : BaseAnalyticsEvents() {

    /**
     * Prefix for custom events; onConfirmClicked sends "change_service_city_confirm".
     */
    override val entryPoint: String
        get() = "change_service_city"

    companion object {
        @Composable
        fun create(): GarviNoInteraction {
            // Must run during composition, because it reads the current repository from
            // defaultRepositoryProvider.
            return GarviNoDispatcher().createInteractionInstance(
                defaultRepositoryProvider.current
            )
        }
    }

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): GarviNoInteraction {
        // Each call builds a new object that keeps analyticsHelper, so its callbacks need no
        // composition when invoked.
        return object : GarviNoInteraction {
            override fun onContinue() {
                sendContinueEvent(analyticsHelper)
            }

            override fun onBack() {
                sendBackEvent(analyticsHelper)
            }

            override fun onConfirmClicked() {
                sendEvent("${entryPoint}_confirm", analyticsHelper)
            }
        }
    }
}
