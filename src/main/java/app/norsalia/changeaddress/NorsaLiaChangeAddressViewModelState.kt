/*
 * Immutable snapshot of the change-address form kept in the ViewModel's state flow. Error fields
 * hold string resource ids, and null means no message is shown.
 */
package app.norsalia.changeaddress

import androidx.annotation.StringRes
import com.norbeto.data.models.User

data class NorsaLiaChangeAddressViewModelState(
    val user: User? = null,
    val name: String = "",
    val streetName: String = "",
    val houseNumber: String = "",
    val addition: String = "",
    val postalCode: String = "",
    val isHomeOutsideServiceArea: Boolean = false,

    val isFormError: Boolean = false,
    val navigateToSummaryScreen: Boolean = false,

    @StringRes val errorMessage: Int? = null,
    @StringRes val postalCodeErrorMessage: Int? = null,
)
