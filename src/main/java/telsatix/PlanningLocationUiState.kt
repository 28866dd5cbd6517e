package telsatix

import com.norbeto.data.models.Location
import presentation.forms.InputError

/**
 * The other-address screen's state: the geocoded address the member chose, the service-area
 * outcome and the error to show.
 */
data class PlanningLocationUiState(
    val isLoading: Boolean = false,
    val isNotInServiceArea: Boolean = false,
    val isCloseToServiceDepot: Boolean = false,
    val error: InputError = InputError(),
    val chosenLocation: Location? = null,
)
