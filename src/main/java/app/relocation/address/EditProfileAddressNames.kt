package app.relocation.address

import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.TextStyle
import app.dialog.ActionDialog
import app.dialog.ActionDialogListener
import presentation.forms.AddressFormActions
import presentation.forms.ErrorUiState
import presentation.forms.FormUiState
import presentation.forms.InputError
import viewmodel.DialogState
import androidx.compose.material.Typography as MaterialTypography

// The home-address view model and its states under the names the home-address screen reads them by.
val ObbeRaAddressViewModel.addressFlowValue get() = addressFlow

/** The form's fields hand their text to the view model's address listener. */
val ObbeRaAddressViewModel.formActions: AddressFormActions
    get() = object : AddressFormActions {
        override fun streetName(value: String) = addressListener.onStreetChanged(value)
        override fun houseNumber(value: String) = addressListener.onHouseNumberChanged(value)
        override fun addition(value: String) = addressListener.onHouseNumberSuffixChanged(value)
        override fun zipCode(value: String) = addressListener.onZipCodeChanged(value)
        override fun city(value: String) = addressListener.onCityChanged(value)
    }

val FormUiState.formattedAddress: String get() = getFormattedAddress()

val ErrorUiState.cityError: InputError get() = city
/** One flag a field, true while that field shows its error. */
val ErrorUiState.fieldErrors: List<Boolean> get() = getVisibilityStates()
val InputError.isError: Boolean get() = isVisible
val InputError.message: Int? get() = errorResId

/** The dialog states the home-address screen shows beyond the shared ones. */
sealed class ErrorStatusDialogType : DialogState() {
    /** The address could not be found; the listener's positive button keeps it as entered. */
    data class LocationIsNotFound(val listener: ActionDialogListener) : ErrorStatusDialogType()
}

/** The action dialog with its texts, its dismiss rules and one listener for its buttons. */
@Composable
fun ActionDialog.Companion.showDialog(
    title: String,
    message: String,
    negativeText: String,
    positiveText: String,
    cancelable: Boolean,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    shape: RoundedCornerShape,
    onActionListener: ActionDialogListener,
) = getInstance()(
    title = title,
    description = message,
    positiveText = positiveText,
    negativeText = negativeText,
    cancelable = cancelable,
    dismissOnClickOutside = dismissOnClickOutside,
    shape = shape,
    listener = onActionListener,
)

// The styles read as calls.
internal fun MaterialTypography.h5(): TextStyle = h5
internal fun MaterialTypography.h6(): TextStyle = h6
internal fun MaterialTypography.body1(): TextStyle = body1
