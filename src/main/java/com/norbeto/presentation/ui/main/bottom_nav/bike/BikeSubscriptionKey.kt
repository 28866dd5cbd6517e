package com.norbeto.presentation.ui.main.bottom_nav.bike

import com.norbeto.data.models.subscription.SelectableSubscription

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Keys each subscription item by its hashCode and ignores the index. Items whose hash codes are
 * equal therefore get the same key.
 */
object BikeSubscriptionKey : Lambda<Any>(2), Function2<Int, SelectableSubscription, Any> {
    override fun invoke(index: Int, item: SelectableSubscription): Any =
        item.hashCode()
}
