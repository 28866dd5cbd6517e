package subscription.analytics

import androidx.compose.runtime.Composable
import app.analytics6.BaseAnalyticsEvents
import app.analytics6.defaultRepositoryProvider as LocalAnalyticsRepository
import com.norbeto.data.repositories.AnalyticsRepository

class SubscriptionDetailsAnalyticsEvents : BaseAnalyticsEvents() {

    private val screenName = "subscription_detail"

    /**
     * Every named event below is prefixed with the screen name, e.g. onCancel sends
     * "subscription_detail_cancel_sub".
     */
    override fun getEventPrefix() = screenName

    /**
     * Each callback reports through the repository passed in here, captured by the returned
     * object.
     */
    @Composable
    override fun createInteractionInstance(
        analyticsHelper: AnalyticsRepository,
    ) = object : SubscriptionInteractions {
        override fun onDropDown() = sendNamedEvent(
            eventName = "${getEventPrefix()}_drop_down",
            analyticsHelper = analyticsHelper
        )

        override fun onReactivate() = sendNamedEvent(
            eventName = "${getEventPrefix()}_reactivate_sub",
            analyticsHelper = analyticsHelper
        )

        override fun onCancel() = sendNamedEvent(
            eventName = "${getEventPrefix()}_cancel_sub",
            analyticsHelper = analyticsHelper
        )

        override fun onObbeRa() = sendNamedEvent(
            eventName = "${getEventPrefix()}_talnevan",
            analyticsHelper = analyticsHelper
        )

        override fun onUpgradeBike() = sendNamedEvent(
            eventName = "${getEventPrefix()}_upgrade_bike",
            analyticsHelper = analyticsHelper
        )

        // Primary and secondary actions use the base class's default and alternate events rather
        // than a name built here.
        override fun onPrimaryAction() = sendDefaultEvent(analyticsHelper = analyticsHelper)

        override fun onSecondaryAction() = sendAltEvent(analyticsHelper = analyticsHelper)

        override fun onDownloadContract() = sendNamedEvent(
            eventName = "${getEventPrefix()}_download_contract",
            analyticsHelper = analyticsHelper
        )

        override fun onCancelFdSub() = sendNamedEvent(
            eventName = "${getEventPrefix()}_cancel_fd_sub",
            analyticsHelper = analyticsHelper
        )
    }

    companion object {
        /**
         * Reads LocalAnalyticsRepository.current, so it can only be called during composition.
         */
        @Composable
        fun createInteractionInstance() = SubscriptionDetailsAnalyticsEvents()
            .createInteractionInstance(
                analyticsHelper = LocalAnalyticsRepository.current
            )
    }
}
