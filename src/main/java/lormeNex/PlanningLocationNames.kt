package lormeNex

// The field-address view model and its states under the names the choose-field-address screen
// reads them by.
fun PlanningLocationViewModel.getLocationState() = locationState
fun PlanningLocationViewModel.getServiceAreaState() = serviceAreaState
fun PlanningLocationViewModel.getUiState() = uiState
fun PlanningLocationViewModel.getTemporaryLocationSaved(): Boolean = temporaryLocationSaved
fun PlanningLocationViewModel.isLoading(): Boolean = loading
/** Keeps the home address for the field appointment; false clears the selection mark. */
fun PlanningLocationViewModel.updateSelectedAddress(selected: Boolean = true) = saveTemporaryLocation(selected)
