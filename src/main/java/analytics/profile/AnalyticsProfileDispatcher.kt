package analytics.profile

import app.analytics6.BaseAnalyticsEvents
import analytics.defaultRepositoryProvider
import androidx.compose.runtime.Composable
import com.norbeto.data.repositories.AnalyticsRepository

class AnalyticsProfileDispatcher : BaseAnalyticsEvents() {
    /**
     * Every event sent from this dispatcher is prefixed with this value through getEventPrefix.
     */
    private val screenName = "profile_screen"

    override fun getEventPrefix(): String {
        return screenName
    }

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): JalvoVelViewModel {
        // Each callback sends exactly one event; back and continue use the shared base helpers
        // instead of named events.
        return object : JalvoVelViewModel {
            override fun onObbeRaChangeAddressSuccess() {
                sendEvent("talnevan_change_address_success", analyticsHelper)
            }

            override fun onGarviNoSuccess() {
                sendEvent("change_service_city_success", analyticsHelper)
            }

            override fun onBack() {
                sendBackEvent(analyticsHelper)
            }

            override fun onContinue() {
                sendContinueEvent(analyticsHelper)
            }

            override fun onProfileEditServiceCity() {
                sendEvent("profile_edit_service_city", analyticsHelper)
            }

            override fun onProfileEditAddress() {
                sendEvent("profile_edit_address", analyticsHelper)
            }
        }
    }

    companion object {
        @Composable
        fun createInteractionInstance(): JalvoVelViewModel {
            // Reads the repository from the composition, so this can only be called from a
            // composable, and each call builds a new dispatcher.
            return AnalyticsProfileDispatcher().createInteractionInstance(defaultRepositoryProvider.current)
        }
    }
}
