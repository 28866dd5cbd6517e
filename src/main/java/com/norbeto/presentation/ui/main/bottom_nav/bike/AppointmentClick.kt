/*
 * Callback object that forwards each tapped booked swap block to the view model's appointment
 * handler.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import com.norbeto.data.models.BookedSwapBlock

internal class AppointmentClick(private val viewModel: BikeViewModel) : (BookedSwapBlock) -> Unit {
    override fun invoke(it: BookedSwapBlock) {
        viewModel.onAppointmentClick(it)
    }
}
