package talnevan.analytics

import app.analytics6.BaseAnalyticsEvents
import app.analytics6.defaultRepositoryProvider
import androidx.compose.runtime.Composable
import com.norbeto.data.repositories.AnalyticsRepository

/**
 * Analytics implementation for the moving within the country module.
 */
class ObbeRaWithinCountryDispatcher : BaseAnalyticsEvents() {

    override val entryPoint: String
        get() = "talnevan_within"

    /**
     * Replaces the inherited continueEventSuffix, so this flow's continue event ends in "_cta" rather
     * than the default suffix.
     */
    override val continueEventSuffix: String
        get() = "_cta"

    companion object {
        @Composable
        fun create(): ObbeRaWithinCountryInteraction {
            // Must be called from composition, because the repository is read from
            // defaultRepositoryProvider.current.
            return ObbeRaWithinCountryDispatcher().createInteractionInstance(
                defaultRepositoryProvider.current
            )
        }
    }

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): ObbeRaWithinCountryInteraction {
        return object : ObbeRaWithinCountryInteraction {
            override fun onContinue() {
                sendContinueEvent(analyticsHelper)
            }

            override fun onBack() {
                sendBackEvent(analyticsHelper)
            }

            override fun onSeeStoresClicked() {
                // Sends "talnevan_within_see_stores".
                sendEvent("${entryPoint}_see_stores", analyticsHelper)
            }
        }
    }
}
