/*
 * Groups the address form's per-field InputError values, one per field, each defaulting to a
 * hidden error with no message.
 */
package presentation.forms

data class ErrorUiState(
    val streetName: InputError = InputError(),
    val houseNumber: InputError = InputError(),
    val addition: InputError = InputError(),
    val zipCode: InputError = InputError(),
    val city: InputError = InputError()
) {
    /**
     * The order is fixed as street name, house number, addition, zip code, city.
     */
    fun getVisibilityStates(): List<Boolean> {
        return listOf(
            streetName.isVisible,
            houseNumber.isVisible,
            addition.isVisible,
            zipCode.isVisible,
            city.isVisible
        )
    }
}
