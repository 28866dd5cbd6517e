/*
 * Renders the cancel-subscription start sheet through a callable object: the constructor fixes the
 * back callback, view model and observed state, and each composable invoke adds the coroutine
 * scope and sheet state.
 */
package com.norbeto.presentation.ui.cancel_subscription.start

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norbeto.presentation.theme.AppTheme
import kotlinx.coroutines.CoroutineScope

class CancelSubscriptionStartMainContent(
    private val onBackButton: () -> Unit,
    private val viewModel: CancelSubscriptionStartViewModel,
    private val viewState: State<CancelSubscriptionStartUiState>,
) {

    @Composable
    operator fun invoke(
        coroutine: CoroutineScope,
        sheetState: ModalBottomSheetState
    ) {
        // The scope and sheet state are not stored, so each call forwards whatever the caller
        // passes that time.
        AppTheme(false) {
            CancelSubscriptionStartSheetInnerContent(
                onBackButton,
                viewModel,
                viewState,
                coroutine,
                sheetState,
            )
        }
    }
}
