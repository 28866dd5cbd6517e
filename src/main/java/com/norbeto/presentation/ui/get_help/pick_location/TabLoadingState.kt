/*
 * Reports for each tab whether it shows a loading state. The choose-location tab reads the field
 * view model's buttonLoading, and the in-store tab reads chooseAddressLoading from the store UI
 * state.
 */
package com.norbeto.presentation.ui.get_help.pick_location

import androidx.compose.runtime.State

import com.norbeto.presentation.components.tabs.TabType
import com.norbeto.presentation.ui.get_help.choose_field_address.LormeNexViewModel
import com.norbeto.presentation.ui.get_help.pick_swap_store.MiveNiaViewState

internal class TabLoadingState(
    private val fieldLocationViewModel: LormeNexViewModel,
    private val storesUiState: State<MiveNiaViewState>
) : (TabType) -> Boolean {
    override fun invoke(tabType: TabType): Boolean = when (tabType) {
        TabType.CHOOSE_LOCATION -> fieldLocationViewModel.buttonLoading
        // The state value is read on every call, so the result follows the latest store UI state.
        TabType.IN_STORE -> storesUiState.value.chooseAddressLoading
    }
}
