/*
 * Hides the bottom sheet from a new coroutine whenever the current UI state reports an error, and
 * otherwise does nothing.
 */
package com.norbeto.presentation.ui.lost_key.summary

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun OrderSummaryScreenErrorCoroutine(
    coroutines: CoroutineScope,
    viewState: State<OrderSummaryUiState>,
    sheetState: ModalBottomSheetState,
) {
    if (viewState.value.error) {
        // The launch returns at once, and the hide stops if the scope is cancelled first.
        coroutines.launch { sheetState.hide() }
    }
}
