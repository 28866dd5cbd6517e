package talnevan.analytics

import app.analytics6.BaseAnalyticsEvents
import app.analytics6.defaultRepositoryProvider
import androidx.compose.runtime.Composable
import com.norbeto.data.repositories.AnalyticsRepository

/**
 * Analytics implementation for the moving house start module.
 */
class ObbeRaStartDispatcher : BaseAnalyticsEvents() {

    /**
     * Kept short, so the custom events read "talnevan_inside_country" and
     * "talnevan_outside_country".
     */
    override val entryPoint: String
        get() = "talnevan"

    /**
     * Replaces the inherited backEventSuffix with one naming this start screen, since entryPoint here is
     * only the bare "talnevan" prefix.
     */
    override val backEventSuffix: String
        get() = "_start_back"

    companion object {
        @Composable
        fun create(): ObbeRaStartInteraction {
            // Must run during composition, because it reads defaultRepositoryProvider.current.
            return ObbeRaStartDispatcher().createInteractionInstance(
                defaultRepositoryProvider.current
            )
        }
    }

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): ObbeRaStartInteraction {
        return object : ObbeRaStartInteraction {
            override fun onContinue() {
                sendContinueEvent(analyticsHelper)
            }

            override fun onBack() {
                sendBackEvent(analyticsHelper)
            }

            override fun onInsideCountryClicked() {
                sendEvent("${entryPoint}_inside_country", analyticsHelper)
            }

            override fun onOutsideCountryClicked() {
                sendEvent("${entryPoint}_outside_country", analyticsHelper)
            }
        }
    }
}
