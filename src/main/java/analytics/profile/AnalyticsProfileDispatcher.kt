/*
 * Maps profile-screen user actions to analytics calls. createInteractionInstance returns an
 * anonymous AnalyticsProfileInteractionInterface whose methods each hand a fixed event name, or
 * the inherited back/continue helpers, to the base class's send methods together with the given
 * AnalyticsRepository. rememberInstance wires this up from defaultRepositoryProvider.
 */
package analytics.profile

import app.analytics6.BaseAnalyticsEvents
import app.analytics6.defaultRepositoryProvider
import androidx.compose.runtime.Composable
import com.norbeto.data.repositories.AnalyticsRepository

class AnalyticsProfileDispatcher : BaseAnalyticsEvents() {
    /**
     * Every event sent from this dispatcher is prefixed with this value through entryPoint.
     */
    private val screenName = "profile_screen"

    /**
     * The getter returns the same constant on every read, so changing screenName changes the
     * entryPoint used by every event sent below.
     */
    override val entryPoint: String get() {
        return screenName
    }

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): AnalyticsProfileInteractionInterface {
        return object : AnalyticsProfileInteractionInterface {
            override fun trackChangeAddressSuccess() {
                sendEvent("talnevan_change_address_success", analyticsHelper)
            }

            override fun trackGarviNoSuccess() {
                sendEvent("change_service_city_success", analyticsHelper)
            }

            override fun onBack() {
                sendBackEvent(analyticsHelper)
            }

            override fun onContinue() {
                sendContinueEvent(analyticsHelper)
            }

            override fun trackGarviNoClick() {
                sendEvent("profile_edit_service_city", analyticsHelper)
            }

            override fun trackChangeAddressClick() {
                sendEvent("profile_edit_address", analyticsHelper)
            }
        }
    }

    companion object {
        @Composable
        fun rememberInstance(): AnalyticsProfileInteractionInterface {
            // Builds a new dispatcher on every call and reads the repository from
            // defaultRepositoryProvider.current; being Composable, it can only be called during
            // composition.
            return AnalyticsProfileDispatcher().createInteractionInstance(defaultRepositoryProvider.current)
        }
    }
}
