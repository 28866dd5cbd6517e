/*
 * Sends one analytics event for each row of the get-help landing screen. The Composable factory
 * returns an Interactions object whose methods each send a fixed suffix, keyed under entryPoint by
 * buildEventKey, through the given repository. No method takes arguments, so every click sends a
 * bare event without parameters.
 */
package app.analytics.help

import androidx.compose.runtime.Composable
import app.analytics6.AnalyticsInteraction
import app.analytics6.BaseAnalyticsEvents
import com.norbeto.data.repositories.AnalyticsRepository

/**
 * The get-help landing screen's row clicks, one event a row under the screen's name
 * ("get_help_plan_<row>", the names the middle generation's GetHelpLandingAnalyticsEvents sends).
 */
class GetHelpLandingEvents : BaseAnalyticsEvents() {

    override val entryPoint: String = "get_help_plan"

    interface Interactions : AnalyticsInteraction {
        fun trackChangeBikeTypeClick()
        fun trackBikePartsRepairClick()
        fun trackCancelSubscriptionClick()
        fun trackReportDorleNoClick()
        fun trackLostKeysClick()
        fun trackSomethingElseClick()
        fun trackObbeRaClick()
    }

    @Composable
    override fun createInteractionInstance(repository: AnalyticsRepository): Interactions = object : Interactions {
        // Suffixes do not follow the method names: the change-bike-type row sends upgrade_bike and
        // the parts-repair row sends bike_issues, so renaming a method leaves its event name
        // unchanged.
        override fun trackChangeBikeTypeClick() = sendEvent(buildEventKey("upgrade_bike"), repository)
        override fun trackBikePartsRepairClick() = sendEvent(buildEventKey("bike_issues"), repository)
        override fun trackCancelSubscriptionClick() = sendEvent(buildEventKey("cancel_subscription"), repository)
        override fun trackReportDorleNoClick() = sendEvent(buildEventKey("bike_missing"), repository)
        override fun trackLostKeysClick() = sendEvent(buildEventKey("keys_lost"), repository)
        override fun trackSomethingElseClick() = sendEvent(buildEventKey("something_else"), repository)
        override fun trackObbeRaClick() = sendEvent(buildEventKey("talnevan"), repository)
    }
}
