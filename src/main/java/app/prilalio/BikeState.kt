package app.prilalio

/**
 * Sealed, so BikeScreenContent's when must cover Loading, Error and Success.
 */
sealed interface BikeState {
    object Loading : BikeState
    object Error : BikeState
    data class Success(
        val state: BikeContentState,
    ) : BikeState
}
