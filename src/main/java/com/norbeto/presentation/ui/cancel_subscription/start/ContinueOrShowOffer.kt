/*
 * Decides what the continue action does. When showOffer returns true for the current state, it
 * opens the offer sheet and reports that to the view model. Otherwise it goes straight to the view
 * model's continue handler.
 */
package com.norbeto.presentation.ui.cancel_subscription.start

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
internal class ContinueOrShowOffer(
    private val coroutine: CoroutineScope,
    private val viewModel: CancelSubscriptionStartViewModel,
    private val viewState: State<CancelSubscriptionStartUiState>,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {

    override fun invoke() {
        if (showOffer(viewState.value)) {
            // show() suspends, so it runs in the supplied scope while the view model is told at
            // once.
            coroutine.launch { sheetState.show() }
            viewModel.onOfferBottomSheetShow()
        } else {
            viewModel.onContinueButton()
        }
    }
}
