/*
 * Item key function that ignores the index and returns the item's hashCode as its key.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import com.norbeto.data.models.BookedSwapBlock

private object FirstDeliveryWithAppointmentContentKey : (Int, BookedSwapBlock) -> Any {
    override fun invoke(
        index: Int,
        item: BookedSwapBlock,
    ): Any = item.hashCode()
}
