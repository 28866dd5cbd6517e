/*
 * Immutable snapshot of the cancel-subscription screen; each change makes a new copy, with
 * nullable fields starting empty and both flags false.
 */
package app.ui.cancelsubscription

import app.prilalio.DeliveryType
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.AppointmentBlock

data class CancelSubscriptionUiState(
    val cancelButtonLoading: Boolean = false,
    val deliveryType: DeliveryType? = null,
    val selectedStore: Store? = null,
    val selectedAppointmentBlock: AppointmentBlock? = null,
    val upfrontPayment: String? = null,
    val loading: Boolean = false,
)
