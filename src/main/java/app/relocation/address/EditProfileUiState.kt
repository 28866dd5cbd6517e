/*
 * Holds an optional location and region code for profile editing, all null by default.
 */
package app.relocation.address

data class EditProfileUiState(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val regionCode: String? = null,
)
