/*
 * Click handler that hands the view model a callback which opens the bottom sheet, so the sheet
 * appears only if the view model invokes it.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.time_picker

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ContinueClick(
    private val viewModel: AppointmentTimePickerViewModel,
    private val coroutine: CoroutineScope,
    private val sheetState: ModalBottomSheetState
): () -> Unit {
    override fun invoke() {
        viewModel.onContinueClicked {
            coroutine.launch {
                // show() suspends for the opening animation, so it runs inside the launched
                // coroutine.
                sheetState.show()
            }
        }
    }
}
