package garvino

/** The cities the search shows, as the service-city screen reads them. */
val SearchCityFormUiState.cities: List<AvailableServiceCityUi> get() = matchedResult
