/*
 * Suspends until the given bottom sheet state has finished hiding.
 */
package com.norbeto.presentation.ui.lost_key.summary

import androidx.compose.material.ModalBottomSheetState

internal suspend fun OrderSummaryScreenHideSheetCoroutine(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
