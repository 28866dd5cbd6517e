/*
 * Decides for each tab whether it is enabled. It reads the field view model and the current store
 * UI state on every call, plus an outside-service-area flag fixed when the object is built.
 */
package com.norbeto.presentation.ui.get_help.pick_location

import androidx.compose.runtime.State

import com.norbeto.presentation.components.tabs.TabType
import com.norbeto.presentation.ui.get_help.choose_field_address.LormeNexViewModel
import com.norbeto.presentation.ui.get_help.pick_swap_store.MiveNiaViewState

internal class TabEnabledState(
    private val fieldLocationViewModel: LormeNexViewModel,
    private val isHomeAddressOutsideServiceArea: Boolean,
    private val storesUiState: State<MiveNiaViewState>
) : (TabType) -> Boolean {
    override fun invoke(tabType: TabType): Boolean = when (tabType) {
        // True only when an address is selected and the home address is inside the service area; a
        // selected address outside the area gives false.
        TabType.CHOOSE_LOCATION -> fieldLocationViewModel.isAddressSelected && isHomeAddressOutsideServiceArea.not()
        // Either a picked store or a true selectedFieldLocation enables this tab.
        TabType.IN_STORE -> storesUiState.value.selectedStore != null || storesUiState.value.selectedFieldLocation
    }
}
