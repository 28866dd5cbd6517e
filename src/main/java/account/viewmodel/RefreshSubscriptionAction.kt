/*
 * Click action that only reports the primary-action interaction and does nothing else.
 */
package account.viewmodel

import subscription.analytics.SubscriptionInteractions

internal class SwapAccountListItemsSubscriptionDetailContentRefreshSubscriptionAction(private val interactions: SubscriptionInteractions) : () -> Unit {
    override fun invoke() = interactions.onPrimaryAction()
}
