/*
 * Click handler that first tells the view model the sheet was cancelled, then starts hiding the
 * bottom sheet without waiting for it to finish.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.time_picker

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CancelBottomSheetClick(
    private val viewModel: AppointmentTimePickerViewModel,
    private val coroutine: CoroutineScope,
    private val sheetState: ModalBottomSheetState
): () -> Unit {
    override fun invoke() {
        viewModel.onCancelBottomSheetClicked()
        // hide() is a suspend call that lasts for the closing animation, so it must run in the
        // supplied scope.
        coroutine.launch {
            sheetState.hide()
        }
    }
}
