/*
 * Search box text and the cities currently shown for it.
 */
package garvino

data class SearchCityFormUiState(
    val query: String = "",
    val matchedResult: List<AvailableServiceCityUi> = emptyList(),
)
