/*
 * A bike screen is either loading, failed, or loaded with a subscription state.
 */
package app.prilalio

sealed interface BikeScreenUiState {
    object Loading : BikeScreenUiState
    object Error : BikeScreenUiState
    data class Success(
        val state: BikeSubscriptionState,
    ) : BikeScreenUiState
}
