/*
 * Handles a bike picked in the bottom sheet: the view model records the selected id first, and
 * then the sheet is hidden.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BikeBottomSheetSelection(
    private val viewModel: BikeViewModel,
    private val coroutine: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : (String) -> Unit {
    override fun invoke(id: String) {
        viewModel.onBikeBottomSheetSelected(id)
        // hide() suspends while the sheet animates, so it runs in a launched coroutine.
        coroutine.launch { sheetState.hide() }
    }
}
