package app.support

/**
 * Defaults are the state before the first user result: not loading, no country, no rows.
 */
data class SupportViewState(
    val loading: Boolean = false,
    val userCountry: String? = null,
    val supportEmailAddress: String? = null,
    val itemList: List<Any> = mutableListOf(),
)
