/*
 * Builds the SubscriptionInteractions object for the subscription detail screen. Each user action
 * maps to an analytics event, sent through the base class's helpers. Event names are entryPoint
 * plus a suffix, so onCancel sends "subscription_detail_cancel_sub". The companion's composable
 * factory reads the repository from LocalAnalyticsRepository.current and passes it into the
 * instance method. The returned object keeps only that repository.
 */
package subscription.analytics

import androidx.compose.runtime.Composable
import app.analytics6.BaseAnalyticsEvents
import app.analytics6.defaultRepositoryProvider as LocalAnalyticsRepository
import com.norbeto.data.repositories.AnalyticsRepository

class SubscriptionDetailsAnalyticsEvents : BaseAnalyticsEvents() {

    /**
     * Every name built in this file starts with this value, so changing it renames all of them at
     * once.
     */
    override val entryPoint = "subscription_detail"

    @Composable
    override fun createInteractionInstance(
        analyticsHelper: AnalyticsRepository,
    ): SubscriptionInteractions = object : SubscriptionInteractions {
        override fun onDropDown() = sendEvent(
            eventName = "${entryPoint}_drop_down",
            analyticsHelper = analyticsHelper
        )

        override fun onReactivate() = sendEvent(
            eventName = "${entryPoint}_reactivate_sub",
            analyticsHelper = analyticsHelper
        )

        override fun onCancel() = sendEvent(
            eventName = "${entryPoint}_cancel_sub",
            analyticsHelper = analyticsHelper
        )

        override fun onObbeRa() = sendEvent(
            eventName = "${entryPoint}_talnevan",
            analyticsHelper = analyticsHelper
        )

        override fun onUpgradeBike() = sendEvent(
            eventName = "${entryPoint}_upgrade_bike",
            analyticsHelper = analyticsHelper
        )

        // Primary and secondary actions use the base class's continue and back events rather
        // than a name built here.
        override fun onPrimaryAction() = sendContinueEvent(analyticsHelper)

        // The secondary action and onBack send the same back event, so the data cannot tell them
        // apart. The same holds for the primary action and onContinue.
        override fun onSecondaryAction() = sendBackEvent(analyticsHelper)

        override fun onBack() = sendBackEvent(analyticsHelper)

        override fun onContinue() = sendContinueEvent(analyticsHelper)

        override fun onDownloadContract() = sendEvent(
            eventName = "${entryPoint}_download_contract",
            analyticsHelper = analyticsHelper
        )

        override fun onCancelFdSub() = sendEvent(
            eventName = "${entryPoint}_cancel_fd_sub",
            analyticsHelper = analyticsHelper
        )
    }

    companion object {
        /**
         * Each call builds a new events object, and it must run inside composition to read
         * .current.
         */
        @Composable
        fun createInteractionInstance() = SubscriptionDetailsAnalyticsEvents()
            .createInteractionInstance(
                analyticsHelper = LocalAnalyticsRepository.current
            )
    }
}
