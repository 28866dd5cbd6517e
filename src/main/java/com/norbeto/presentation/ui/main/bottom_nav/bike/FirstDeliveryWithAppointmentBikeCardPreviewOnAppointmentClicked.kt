/*
 * Appointment click handler that receives a BookedSwapBlock and ignores it.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import com.norbeto.data.models.BookedSwapBlock

private object FirstDeliveryWithAppointmentBikeCardPreviewOnAppointmentClicked : (BookedSwapBlock) -> Unit {
    override fun invoke(it: BookedSwapBlock) {
    }
}
