/*
 * Flattened city row for display, with every field non-null.
 */
package garvino

data class AvailableServiceCityUi(
    val name: String,
    val code: String,
    val regionCode: String,
    val regionName: String,
    val id: String,
)
