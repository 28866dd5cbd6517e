/*
 * Zero-argument click action bound to one BookedSwapBlock: invoking it forwards that swap to
 * onAppointmentClicked.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import com.norbeto.data.models.BookedSwapBlock

private class PlannedAppointmentClick(
    private val onAppointmentClicked: (BookedSwapBlock) -> Unit,
    private val swap: BookedSwapBlock,
) : Function0<Unit> {
    override fun invoke() {
        onAppointmentClicked(swap)

    }
}
