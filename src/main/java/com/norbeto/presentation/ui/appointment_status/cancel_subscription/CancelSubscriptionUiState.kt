/*
 * Holds the cancel-subscription screen's state as an immutable snapshot that the view model
 * replaces through copy, where a null field means the value is not yet known or was not loaded.
 */
package com.norbeto.presentation.ui.appointment_status.cancel_subscription

import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.presentation.ui.main.bottom_nav.bike.PendingDeliveryType

data class CancelSubscriptionUiState(
    val cancelButtonLoading: Boolean = false,
    val deliveryType: PendingDeliveryType? = null,
    val selectedStore: Store? = null,
    val selectedAppointmentBlock: AppointmentBlock? = null,
    val upfrontPayment: String? = null,
    val loading: Boolean = false
)
