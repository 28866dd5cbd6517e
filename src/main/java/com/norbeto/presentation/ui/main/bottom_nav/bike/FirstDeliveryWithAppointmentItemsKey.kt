/*
 * Adapts a two-argument key function to an index-only one by looking up items[index] and passing
 * both values on.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import com.norbeto.data.models.BookedSwapBlock

private class FirstDeliveryWithAppointmentItemsKey(
    private val key: (Int, BookedSwapBlock) -> Any,
    private val items: List<BookedSwapBlock>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
