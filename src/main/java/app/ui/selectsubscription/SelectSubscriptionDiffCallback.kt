/*
 * Tells DiffUtil how to match and compare select-subscription items. Subscriptions are matched by
 * subscriptionId and compared on a few display fields. Footers are matched and compared by
 * equality. Items of different types never match.
 */
package app.ui.selectsubscription

import androidx.recyclerview.widget.DiffUtil
import com.norbeto.data.models.subscription.Footer
import com.norbeto.data.models.subscription.SelectSubscriptionItem
import com.norbeto.data.models.subscription.SelectableSubscription

class SelectSubscriptionDiffCallback : DiffUtil.ItemCallback<SelectSubscriptionItem>() {
    override fun areItemsTheSame(oldItem: SelectSubscriptionItem, newItem: SelectSubscriptionItem): Boolean = idsMatch(oldItem, newItem)

    override fun areContentsTheSame(oldItem: SelectSubscriptionItem, newItem: SelectSubscriptionItem): Boolean = contentsMatch(oldItem, newItem)

    /**
     * Subscription rows keep their identity across updates while subscriptionId stays the same, so
     * a row whose other fields change is updated in place, not removed and re-inserted.
     */
    private fun idsMatch(oldItem: SelectSubscriptionItem, newItem: SelectSubscriptionItem): Boolean {
        return when {
            oldItem is SelectableSubscription && newItem is SelectableSubscription -> {
                oldItem.subscriptionId == newItem.subscriptionId
            }
            oldItem is Footer && newItem is Footer -> {
                oldItem == newItem
            }
            else -> false
        }
    }

    /**
     * Contents count as equal when assetCode, businessUnit and imageUrl all match; no other field
     * of the item is compared.
     */
    private fun contentsMatch(oldItem: SelectSubscriptionItem, newItem: SelectSubscriptionItem): Boolean {
        return when {
            oldItem is SelectableSubscription && newItem is SelectableSubscription -> {
                oldItem.assetCode == newItem.assetCode && oldItem.businessUnit == newItem.businessUnit &&
                        oldItem.imageUrl == newItem.imageUrl
            }
            oldItem is Footer && newItem is Footer -> {
                oldItem == newItem
            }
            else -> true
        }
    }
}
