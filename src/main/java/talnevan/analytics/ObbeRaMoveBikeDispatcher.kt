package talnevan.analytics

import app.analytics6.BaseAnalyticsEvents
import app.analytics6.defaultRepositoryProvider
import androidx.compose.runtime.Composable
import com.norbeto.data.repositories.AnalyticsRepository

/**
 * Analytics implementation for the moving house move bike module.
 */
class ObbeRaMoveBikeDispatcher : BaseAnalyticsEvents() {

    /**
     * Prefix for the custom events below, e.g. "talnevan_move_bike_call_swapdesk".
     */
    override val entryPoint: String
        get() = "talnevan_move_bike"

    companion object {
        @Composable
        fun create(): ObbeRaMoveBikeInteraction {
            // Callable only from a composable, as it reads the current repository from
            // defaultRepositoryProvider.
            return ObbeRaMoveBikeDispatcher().createInteractionInstance(
                defaultRepositoryProvider.current
            )
        }

        /** The name the move-your-bike screen asks for its interactions by. */
        @Composable
        fun createInteractionInstance(): ObbeRaMoveBikeInteraction = create()
    }

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository): ObbeRaMoveBikeInteraction {
        return object : ObbeRaMoveBikeInteraction {
            override fun onContinue() {
                sendContinueEvent(analyticsHelper)
            }

            override fun onBack() {
                sendBackEvent(analyticsHelper)
            }

            /**
             * Opening the sheet is tracked apart from onCallSwapdeskClicked, which sends its own
             * event.
             */
            override fun onOpenBottomSheet() {
                sendEvent("${entryPoint}_open_bottom_sheet", analyticsHelper)
            }

            override fun onCallSwapdeskClicked() {
                sendEvent("${entryPoint}_call_swapdesk", analyticsHelper)
            }
        }
    }
}
