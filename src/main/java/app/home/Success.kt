/*
 * Carries the user, business unit name and option flags of a loaded profile.
 */
package app.home

import com.norbeto.data.models.User

data class SuccessState(
    val user: User,
    val businessUnit: String,
    val showMovingHousesOption: Boolean?,
    val showGarviNoOption: Boolean,
) : ProfileUiState
