package account.viewmodel

import interactions.SubscriptionDetailsInteractions

internal class SwapAccountListItemsCancelThenNotify(
        private val interactions: SubscriptionDetailsInteractions,
        private val onDone: () -> Unit,
    ) : () -> Unit {
    /**
     * The sheet is dismissed before onDone runs.
     */
    override fun invoke() {
        interactions.dismissCancelSheet()
        onDone()
    }
}
