/*
 * Turns the drop-off time picker's interactions into analytics events. A composable factory builds
 * a JalvoVelViewModel, and each of its callbacks forwards to the base class's trackEvent,
 * sendContinueEvent or sendBackEvent. Every callback uses the one AnalyticsRepository captured
 * when the object is built. The companion factory reads that repository from
 * getDefaultRepositoryProvider().current, so it can only be called during composition.
 */
package analytics.cancel_subscription

import androidx.compose.runtime.Composable
import app.analytics6.BaseAnalyticsEvents
import app.analytics6.getDefaultRepositoryProvider
import com.norbeto.data.repositories.AnalyticsRepository

class CancelSubscriptionDateTimeAnalyticsDispatcher : BaseAnalyticsEvents() {

    private val analyticsName = "drop_off_time_picker"

    /**
     * Overridden with analyticsName, so the screen name and the base class's entryPoint always
     * match.
     */
    override val entryPoint: String = analyticsName

    // Primary and secondary actions are the base class's continue and back events.
    private fun trackPrimaryAction(analyticsHelper: AnalyticsRepository) = sendContinueEvent(analyticsHelper)

    private fun trackSecondaryAction(analyticsHelper: AnalyticsRepository) = sendBackEvent(analyticsHelper)

    /**
     * Each call builds a new anonymous object, and all its callbacks share the analyticsHelper
     * passed here.
     */
    @Composable
    @Suppress("ComposableNaming")
    override fun createInteractionInstance(
        analyticsHelper: AnalyticsRepository
    ): JalvoVelViewModel = object : JalvoVelViewModel {

        // Event names are literal strings; the get offer, no thank you and close names match those
        // sent by DropOffAnalyticsLogger.
        override fun onDiscountOfferScreenV2() {
            trackEvent("discount_offer_screen_v2", analyticsHelper = analyticsHelper)
        }

        override fun onPrimaryAction() {
            trackPrimaryAction(analyticsHelper = analyticsHelper)
        }

        override fun onSecondaryAction() {
            trackSecondaryAction(analyticsHelper = analyticsHelper)
        }

        override fun onDiscountOfferGetOffer() {
            trackEvent("discount_offer_get_offer", analyticsHelper = analyticsHelper)
        }

        override fun onDiscountOfferNoThankYou() {
            trackEvent("discount_offer_no_thank_you", analyticsHelper = analyticsHelper)
        }

        override fun onDiscountOfferClose() {
            trackEvent("discount_offer_close", analyticsHelper = analyticsHelper)
        }
    }

    companion object {
        /** Creates the interactions using the analytics repository provided by the composition. */
        @Composable
        fun createInteractionInstance(): JalvoVelViewModel =
            CancelSubscriptionDateTimeAnalyticsDispatcher().createInteractionInstance(
                getDefaultRepositoryProvider().current
            )
    }
}
