/*
 * Records analytics events for the get-help landing screen's options. The class supplies the event
 * prefix, and its composable factory builds an interactions object whose callbacks log through the
 * given AnalyticsRepository. Each option callback logs the prefix joined to its own suffix; back
 * logs through trackEvent with no suffix, and continue logs nothing.
 */
package com.norbeto.analytics.get_help.landing

import app.analytics6.BaseAnalyticsEvents
import androidx.compose.runtime.Composable
import com.norbeto.data.repositories.AnalyticsRepository

class GetHelpLandingAnalyticsEvents : BaseAnalyticsEvents() {

    private val eventName = "get_help_plan"

    /**
     * Every suffixed event name below starts with this value, so tapping the lost-keys option logs
     * get_help_plan_keys_lost.
     */
    override fun getEventPrefix() = "$eventName"

    @Composable
    override fun createInteractionInstance(analyticsHelper: AnalyticsRepository) =
        object : GetHelpLandingInteractions {

            // The qualified this makes each event name use the enclosing class's getEventPrefix
            // from inside the anonymous object.
            override fun onBikeIssues() = trackEventWithSuffix(
                "${this@GetHelpLandingAnalyticsEvents.getEventPrefix()}_bike_issues",
                analyticsHelper,
            )

            override fun onKeysLost() = trackEventWithSuffix(
                "${this@GetHelpLandingAnalyticsEvents.getEventPrefix()}_keys_lost",
                analyticsHelper,
            )

            override fun onBikeMissing() = trackEventWithSuffix(
                "${this@GetHelpLandingAnalyticsEvents.getEventPrefix()}_bike_missing",
                analyticsHelper,
            )

            override fun onCancelSubscription() = trackEventWithSuffix(
                "${this@GetHelpLandingAnalyticsEvents.getEventPrefix()}_cancel_subscription",
                analyticsHelper,
            )

            override fun onObbeRa() = trackEventWithSuffix(
                "${this@GetHelpLandingAnalyticsEvents.getEventPrefix()}_talnevan",
                analyticsHelper,
            )

            override fun onUpgradeBike() = trackEventWithSuffix(
                "${this@GetHelpLandingAnalyticsEvents.getEventPrefix()}_upgrade_bike",
                analyticsHelper,
            )

            override fun onSomethingElse() = trackEventWithSuffix(
                "${this@GetHelpLandingAnalyticsEvents.getEventPrefix()}_something_else",
                analyticsHelper,
            )

            override fun onBack() = trackEvent(analyticsHelper)

            override fun onContinue() {}
        }

    companion object
}
