/*
 * Adapts the view model into an appointment callback, and each call forwards the tapped block to
 * onAppointmentClick.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import com.norbeto.data.models.BookedSwapBlock

@JvmInline
internal value class OnAppointmentClickFunction(private val viewModel: BikeViewModel) : (BookedSwapBlock) -> Unit {
    override fun invoke(appointment: BookedSwapBlock) {
        viewModel.onAppointmentClick(appointment)
    }
}
