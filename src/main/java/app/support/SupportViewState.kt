/*
 * Support screen snapshot; defaults mean idle, no user data and no items.
 */
package app.support

import helpmenu.HelpMenuItem

data class SupportViewState(
    val isLoading: Boolean = false,
    val userCountry: String? = null,
    val supportEmailAddress: String? = null,
    val itemList: List<HelpMenuItem> = mutableListOf(),
)
