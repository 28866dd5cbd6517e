package presentation.forms

/**
 * One callback per address form field; each receives the field value as a string.
 */
typealias FormChangeListeners = com.norbeto.presentation.ui.get_help.change_field_address.FormChangeListeners

/**
 * Whether a field shows an error, and the message for it.
 */
typealias InputError = com.norbeto.presentation.ui.get_help.change_field_address.InputError

/**
 * The error of each address form field; every field starts without one.
 */
data class ErrorUiState(
    val streetName: InputError = InputError(false, null),
    val houseNumber: InputError = InputError(false, null),
    val addition: InputError = InputError(false, null),
    val zipCode: InputError = InputError(false, null),
)
