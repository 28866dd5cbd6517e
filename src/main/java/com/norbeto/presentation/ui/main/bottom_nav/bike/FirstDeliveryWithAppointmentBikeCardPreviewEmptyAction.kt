/*
 * No-argument callback that does nothing when invoked.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

internal object FirstDeliveryWithAppointmentBikeCardPreviewEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
