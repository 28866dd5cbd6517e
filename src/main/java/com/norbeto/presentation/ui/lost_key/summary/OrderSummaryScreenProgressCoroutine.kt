package com.norbeto.presentation.ui.lost_key.summary

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.delay

// Once the upload is complete, wait briefly, close the sheet and move on.
internal suspend fun OrderSummaryScreenProgressCoroutine(
    progress: Float,
    sheetState: ModalBottomSheetState,
    onNavigateToConfirmationScreen: () -> Unit,
) {
    // Exact float match: progress must reach exactly 100f, so 99.9 never triggers it.
    if (progress == 100f) {
        // Keeps the received label visible for 1.5 s before the sheet closes.
        delay(1500L)
        sheetState.hide()
        // Runs only after hide() returns, so the sheet is gone before navigating.
        onNavigateToConfirmationScreen()
    }
}
