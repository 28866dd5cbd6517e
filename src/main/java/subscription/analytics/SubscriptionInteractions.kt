package subscription.analytics

import app.analytics6.AnalyticsInteraction

/**
 * The subscription detail screen's interactions: the sheet of actions, each action in it, and the
 * contract download.
 */
interface SubscriptionInteractions : AnalyticsInteraction {
    fun onDropDown()
    fun onReactivate()
    fun onCancel()
    fun onObbeRa()
    fun onUpgradeBike()
    fun onDownloadContract()
    fun onCancelFdSub()
}
