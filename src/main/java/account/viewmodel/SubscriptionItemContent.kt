/*
 * Draws one row of the subscription details list inside a lazy list. The price row becomes an
 * expandable section that shows the price breakdown from the Success state. Every other row is a
 * plain label and value.
 */
package account.viewmodel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ui.components.ExpandableColumn

class SubscriptionItemContent(
    private val items: List<SubscriptionItem>,
    private val onClick: () -> Unit,
    private val state: SubscriptionDetailsState.Success
) {
    @Composable
    fun LazyItemScope.itemContent(index: Int) {
        // index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val item = items[index]
        when (item.itemId) {
            SubscriptionItemId.PRICE -> {
                // Price row expands to show the full price breakdown
                ExpandableColumn(
                    label = { expanded -> SwapAccountListItemsSubscriptionToggleItem(item).drawToggle(expanded) },
                    onExpandedChange = remember(onClick) { { onClick() } },
                    content = { SwapAccountListItemsSubscriptionDetailsItem(state).drawDetails() }
                )
            }
            else -> SubDetailItem(
                item.itemId,
                item.value
            )
        }
    }
}
