/*
 * Renders the churn-offer bottom sheet body from the current UI state and routes its three actions
 * to the view model. Dismiss and no-thanks each start hiding the sheet in the given scope and call
 * the view model without waiting for the animation. The offer button only calls the view model, so
 * the sheet stays open.
 */
package com.norbeto.presentation.ui.cancel_subscription.start

import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
internal class CancelSubscriptionStartSheetContent(
    private val viewModel: CancelSubscriptionStartViewModel,
    private val sheetHeight: Float,
    private val viewState: State<CancelSubscriptionStartUiState>,
) {

    @Composable
    operator fun invoke(
        coroutine: CoroutineScope,
        sheetState: ModalBottomSheetState,
    ) {
        // sheetHeight is taken as pixels and turned into dp with the current density. Reading
        // viewState.value here makes the sheet recompose when the state changes.
        ChurnOfferContent(
            modifier = Modifier.height(LocalDensity.current.run { sheetHeight.toDp() }),
            availableOffer = viewState.value.availableOffer,
            currencySymbol = viewState.value.currencySymbol,
            onDismiss = {
                coroutine.launch { sheetState.hide() }
                viewModel.onCloseOfferBottomSheet()
            },
            onGetOfferButton = viewModel::onGetOfferButton,
            onNoThanksButton = {
                coroutine.launch { sheetState.hide() }
                viewModel.onContinueButton()
            },
        )
    }
}
