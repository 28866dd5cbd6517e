package com.norbeto.presentation.ui.main.bottom_nav.bike

import com.norbeto.data.models.BookedSwapBlock

/**
 * Returns null for every valid index. An invalid index throws first.
 */
private class FirstDeliveryWithAppointmentItemsContentType(
    private val items: List<BookedSwapBlock>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // No content type; the lookup still checks the index.
        items[index]
        return null
    }
}
