/*
 * Reports the choose-a-bike screen's events under the btc_select_bike entry point. The Composable
 * factory returns an Interaction whose methods send the back event, the bike_selected event with
 * its category, and the more_details event through the given repository. A new Interaction is
 * built on each call; nothing here remembers it.
 */
package app.analytics.biketype

import androidx.compose.runtime.Composable
import app.analytics6.AnalyticsInteraction
import app.analytics6.BaseAnalyticsEvents
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.data.repositories.AnalyticsRepository

/** The choose-a-bike screen of the change-bike-type flow: back, a bike chosen (with its category) and more details. */
class JalvoVelSelectBikeEvents : BaseAnalyticsEvents() {

    override val entryPoint = "btc_select_bike"

    interface Interaction : AnalyticsInteraction {
        fun trackBackNavigation()
        fun trackBikeSelected(assetCategoryCode: String)
        fun trackMoreDetails()
    }

    @Composable
    override fun createInteractionInstance(repository: AnalyticsRepository): Interaction =
        object : Interaction {
            override fun trackBackNavigation() = this@JalvoVelSelectBikeEvents.sendBackEvent(repository)

            // Adds the chosen bike's category code as the asset_category parameter of the
            // bike_selected event.
            override fun trackBikeSelected(assetCategoryCode: String) = sendEventWithParams(
                buildEventKey("bike_selected"),
                repository,
                ParameterBuilder().addParam("asset_category", assetCategoryCode),
            )

            override fun trackMoreDetails() = sendEvent(buildEventKey("more_details"), repository)
        }
}
