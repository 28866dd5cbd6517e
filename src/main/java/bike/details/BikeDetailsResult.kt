/*
 * Sealed load states for bike details; only Success carries data, so exhaustive when-branches
 * cover all three.
 */
package bike.details

sealed interface BikeDetailsResult {

    object Loading : BikeDetailsResult

    object Failure : BikeDetailsResult

    data class Success(
        val bikeDetails: BikeDetailsUiData
    ) : BikeDetailsResult
}
