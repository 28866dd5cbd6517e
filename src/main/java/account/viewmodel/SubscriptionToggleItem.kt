/*
 * Draws one subscription detail row from the item's id and value, passing the active flag through
 * unchanged.
 */
package account.viewmodel

import androidx.compose.runtime.Composable

internal class SwapAccountListItemsSubscriptionToggleItem(private val item: SubscriptionItem) {
    @Composable
    fun drawToggle(subscriptionActive: Boolean) {
        SubDetailItem(item.itemId, item.value, subscriptionActive)
    }
}
