package com.norbeto.presentation.ui.main.bottom_nav.bike

import com.norbeto.data.models.subscription.SelectableSubscription

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * An out-of-range index still throws, because the item lookup runs even though its result is
 * unused.
 */
class IndexedSubscriptionType(
    private val items: List<SelectableSubscription>
) : Lambda<Any?>(1), Function1<Int, Any?>
{
    override fun invoke(index: Int): Any? {
        // All items share the null content type; the item is still looked up by index.
        items[index]
        return null
    }
}
