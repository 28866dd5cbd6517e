package account.viewmodel

import interactions.SubscriptionDetailsInteractions

internal class SwapAccountListItemsSubscriptionDetailContentRefreshSubscriptionAction(private val interactions: SubscriptionDetailsInteractions) : () -> Unit {
    /**
     * Wraps refreshSubscription as a no-argument callback.
     */
    override fun invoke() = interactions.refreshSubscription()
}
