/*
 * Builds the bike tab's top bar from the current view-model state. The referral action goes to the
 * view model, and a tap on the bike image opens the bottom sheet in the given coroutine scope.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BikeTopAppBarContent(
    private val activeSubscriptionBikeCard: PrilaLioCard?,
    private val viewModel: BikeViewModel,
    private val state: State<BikeViewModelState>,
    private val coroutine: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke() {
        // Comparing the nullable flags to true treats null as false, so both the referral icon and
        // the bike selector stay hidden until the state sets them.
        TopAppBarWithActions(
            showReferral = state.value.showReferralIcon == true,
            hasMultipleSubscriptions = state.value.showBikeSelector == true,
            selectedBikeImage = activeSubscriptionBikeCard?.imageUrl,
            onReferralClicked = {
                viewModel.onReferralClick()
            },
            onBikeImageClicked = {
                coroutine.launch {
                    sheetState.show()
                }
            },
        )
    }
}
