/*
 * Immutable state for the support screen: a loading flag, the user's country, the support email
 * and the list items.
 */
package com.norbeto.presentation.ui.support

import com.norbeto.data.repositories.support.SupportListModel

data class SupportViewState(
    val loading: Boolean = false,
    val userCountry: String? = null,
    val supportEmailAddress: String? = null,
    val itemList: List<SupportListModel> = mutableListOf(),
)
