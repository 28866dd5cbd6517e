/*
 * Renders one appointment row of a lazy list. It takes the BookedSwapBlock at the given index and
 * shows it as a PlannedAppointmentsItem with a bell icon and a title chosen by the card's delivery
 * type. The click callback is passed through unchanged.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norbeto.R
import com.norbeto.data.models.BookedSwapBlock

private class FirstDeliveryWithAppointmentItem(
    private val items: List<BookedSwapBlock>,
    private val card: FirstDeliveryBikeCard,
    private val onAppointmentClicked: (BookedSwapBlock) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException when index is outside items, so the row count given to
        // the lazy list has to match this list.
        val product = items[index]

        PlannedAppointmentsItem(
            iconResId = R.drawable.ic_bell_black,
            titleResId = when (card.deliveryType) {
                // Only FIELD deliveries get the field title. Every other delivery type falls back
                // to the store title.
                PendingDeliveryType.FIELD -> R.string.booked_delivery_field_title
                else -> R.string.booked_delivery_store_title
            },
            swap = product,
            onAppointmentClicked = onAppointmentClicked,
        )
    }
}
