/*
 * Load state of the city list; only Success carries data.
 */
package garvino

sealed interface GarviNoUiState {
    object Loading : GarviNoUiState

    object Error : GarviNoUiState

    data class Success(val cities: List<AvailableServiceCityUi>) : GarviNoUiState
}
