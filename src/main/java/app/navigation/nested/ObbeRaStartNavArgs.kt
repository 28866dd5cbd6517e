/*
 * Plain start arguments whose defaults mean no country and not arriving from the profile.
 */
package app.navigation.nested

data class ObbeRaStartNavArgs(
    val country: String? = null,
    val isComingFromProfile: Boolean = false
)
