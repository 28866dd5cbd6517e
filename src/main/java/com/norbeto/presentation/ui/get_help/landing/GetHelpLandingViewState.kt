/*
 * View state holding the landing item list, empty when built without arguments.
 */
package com.norbeto.presentation.ui.get_help.landing

import com.norbeto.data.repositories.get_help.GetHelpLandingListModel

data class GetHelpLandingViewState(
    val itemList: List<GetHelpLandingListModel> = mutableListOf(),
)
