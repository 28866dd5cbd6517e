/*
 * Supplies the edit-address screen with an ObbeRaEditAddressInteraction: create, called during
 * composition, reads the repository from defaultRepositoryProvider and passes it to
 * createInteractionInstance, whose returned object sends continue, back and confirm events through
 * that repository using methods inherited from BaseAnalyticsEvents.
 */
package talnevan.analytics

import app.analytics6.BaseAnalyticsEvents
import app.analytics6.defaultRepositoryProvider
import androidx.compose.runtime.Composable
import com.norbeto.data.repositories.AnalyticsRepository

/**
 * Analytics implementation for the moving house edit address module.
 */
class ObbeRaEditAddressDispatcher : BaseAnalyticsEvents() {

    /**
     * Prefix for every event here; onConfirmClicked sends "talnevan_change_address_confirm".
     */
    override val entryPoint: String
        get() = "talnevan_change_address"

    companion object {
        @Composable
        fun create(): ObbeRaEditAddressInteraction {
            // Needs composition because it reads defaultRepositoryProvider.current; a fresh
            // dispatcher is built on each call.
            return ObbeRaEditAddressDispatcher().createInteractionInstance(
                defaultRepositoryProvider.current
            )
        }
    }

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): ObbeRaEditAddressInteraction {
        // The callbacks capture analyticsHelper, so calling them needs no composition.
        return object : ObbeRaEditAddressInteraction {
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
