/*
 * Keys each subscription row by the item's hash code; the index is unused.
 */
package app.prilalio

import com.norbeto.data.models.subscription.SelectableSubscription

object SubscriptionItemKey {

    fun itemKey(index: Int, item: SelectableSubscription): Any = item.hashCode()
}
