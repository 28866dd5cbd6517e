/*
 * Handles a tap on change address. It logs the change-address analytics event and clears the
 * selected address in the field view model. It then navigates, passing the view model's
 * isPlanningEngine flag.
 */
package com.norbeto.presentation.ui.get_help.pick_location

import com.norbeto.analytics.get_help.choose_field_address.LormeNexAnalyticsHelper
import com.norbeto.presentation.ui.get_help.choose_field_address.LormeNexViewModel

internal class ChangeAddressAction(
    private val fieldAnalyticsHelper: LormeNexAnalyticsHelper,
    private val fieldLocationViewModel: LormeNexViewModel,
    private val onNavigateToChangeAddress: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        fieldAnalyticsHelper.logChangeAddressEvent()
        // This resets the selection before the navigation callback runs.
        fieldLocationViewModel.updateSelectedAddress(isLocationSelected = false)
        onNavigateToChangeAddress(fieldLocationViewModel.isPlanningEngine)
    }
}
