/*
 * Handles a tap on continue for the field location. It logs the continue event, then hands the
 * navigation callback to the field view model's onContinueButtonClicked. That method decides
 * whether the callback is called and with which flag.
 */
package com.norbeto.presentation.ui.get_help.pick_location

import com.norbeto.analytics.get_help.choose_field_address.LormeNexAnalyticsHelper
import com.norbeto.presentation.ui.get_help.choose_field_address.LormeNexViewModel

internal class ContinueFieldAction(
    private val fieldAnalyticsHelper: LormeNexAnalyticsHelper,
    private val fieldLocationViewModel: LormeNexViewModel,
    private val onNavigateToPickTimeOnField: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        fieldAnalyticsHelper.logContinue()
        fieldLocationViewModel.onContinueButtonClicked(
            onNavigateToPickTimeOnField = onNavigateToPickTimeOnField
        )
    }
}
