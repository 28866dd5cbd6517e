/*
 * Maps a list index to its subscription's key by calling the supplied key function with the index
 * and the item there.
 */
package app.prilalio

import com.norbeto.data.models.subscription.SelectableSubscription

class SubscriptionItemAt(
    private val itemKey: Function2<Int, SelectableSubscription, Any>,
    private val items: List<SelectableSubscription>,
) {
    fun itemAt(index: Int): Any = itemKey.invoke(index, items[index])
}
