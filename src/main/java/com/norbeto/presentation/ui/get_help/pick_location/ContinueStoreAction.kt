/*
 * Handles a tap on continue for the store tab. It logs the continue event, then passes both
 * navigation callbacks to the store view model. The view model's onContinueButtonClicked decides
 * whether to open the pick-time screen or the choose-address screen.
 */
package com.norbeto.presentation.ui.get_help.pick_location

import com.norbeto.analytics.get_help.pick_swap_store.PickStoreAnalyticsHelper
import com.norbeto.presentation.ui.get_help.pick_swap_store.MiveNiaViewModel

internal class ContinueStoreAction(
    private val storeAnalyticsHelper: PickStoreAnalyticsHelper,
    private val storeViewModel: MiveNiaViewModel,
    private val onNavigateToPickTimeOnStore: () -> Unit,
    private val onNavigateToChooseAddress: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        storeAnalyticsHelper.logContinue()
        storeViewModel.onContinueButtonClicked(
            onNavigateToPickTimeOnStore = onNavigateToPickTimeOnStore,
            onNavigateToChooseAddress = onNavigateToChooseAddress
        )
    }
}
