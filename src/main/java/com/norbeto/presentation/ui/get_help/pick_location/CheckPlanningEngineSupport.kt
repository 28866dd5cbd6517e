/*
 * Checks planning-engine support through the store view model and delivers the result to the field
 * view model's updateNavigationArgs, but only when an address is selected.
 */
package com.norbeto.presentation.ui.get_help.pick_location

import com.norbeto.presentation.ui.get_help.choose_field_address.LormeNexViewModel
import com.norbeto.presentation.ui.get_help.pick_swap_store.MiveNiaViewModel

internal fun checkPlanningEngineSupport(
    storeViewModel: MiveNiaViewModel,
    fieldLocationViewModel: LormeNexViewModel,
    isAddressSelected: Boolean
) {
    // With no address selected, neither the check nor the callback runs.
    if (isAddressSelected.not()) return
    storeViewModel.checkPlanningEngineSupported(
        onResult = fieldLocationViewModel::updateNavigationArgs
    )
}
