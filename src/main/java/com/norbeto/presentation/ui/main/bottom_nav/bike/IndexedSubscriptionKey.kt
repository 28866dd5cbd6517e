/*
 * Turns a key function that takes an index and an item into one that takes only an index, by
 * looking the item up in the captured list.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import com.norbeto.data.models.subscription.SelectableSubscription

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class IndexedSubscriptionKey(
    private val key: Function2<Int, SelectableSubscription, Any>,
    private val items: List<SelectableSubscription>
) : Lambda<Any>(1), Function1<Int, Any>
{
    override fun invoke(index: Int): Any {
        // For index 2 this returns key(2, items[2]), and an index outside the list throws.
        return key.invoke(index, items[index])
    }
}
