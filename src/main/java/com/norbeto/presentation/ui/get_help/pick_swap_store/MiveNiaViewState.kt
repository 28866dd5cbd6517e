/*
 * Immutable state with two loading flags, an optional store list and selected store, two field
 * flags and a business unit name, all defaulted.
 */
package com.norbeto.presentation.ui.get_help.pick_swap_store

import com.norbeto.data.api.responses.locations.Store

data class MiveNiaViewState(
    val loading: Boolean = false,
    val chooseAddressLoading: Boolean = false,
    val storeList: List<Store>? = null,
    val selectedStore: Store? = null,
    val selectedFieldLocation: Boolean = false,
    val showFieldAppointment: Boolean = false,
    val businessUnitName: String? = null
)
