package telsatix

import presentation.forms.InputError

// The other-address screen's state under the names the screen reads it by.
fun PlanningLocationViewModel.getUiState() = getPlanningLocationUiState()

/** The sheet's sheet state is the form's validation state. */
typealias ChangeSheetState = ValidationState

val PlanningLocationUiState.location get() = chosenLocation
/** The buttons take taps while no check or request runs. */
val PlanningLocationUiState.isEnabled: Boolean get() = !isLoading

val InputError.messageRes: Int? get() = errorResId
val InputError.visible: Boolean get() = isVisible
