/*
 * Click action that reports the secondary-action interaction first, then calls onDone, in that
 * order on every invocation.
 */
package account.viewmodel

import subscription.analytics.SubscriptionInteractions

internal class SwapAccountListItemsCancelThenNotify(
        private val interactions: SubscriptionInteractions,
        private val onDone: () -> Unit,
    ) : () -> Unit {
    override fun invoke() {
        interactions.onSecondaryAction()
        onDone()
    }
}
