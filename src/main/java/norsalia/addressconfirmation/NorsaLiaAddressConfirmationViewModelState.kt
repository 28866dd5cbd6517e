/*
 * Immutable screen snapshot that is replaced through copy on every change, with startOrderSummary
 * raised only after a confirmation passes its checks.
 */
package norsalia.addressconfirmation

import com.norbeto.data.models.Location
import com.norbeto.data.models.User

data class NorsaLiaAddressConfirmationViewModelState(
    val showGenericError: Boolean = false,
    val numberOfKeysSelected: Int? = 0,
    val user: User? = null,
    val loading: Boolean = false,
    val location: Location? = null,
    val isHomeOutsideServiceArea: Boolean = false,
    val startOrderSummary: Boolean = false
)
