/*
 * Starts hiding the bottom sheet in a new coroutine of the given scope and returns its Job, so
 * callers can cancel or join the hide.
 */
package com.norbeto.presentation.ui.get_help.change_field_address

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LaunchHideSheet(
    private val coroutine: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Job {
    override fun invoke(): Job {
        return coroutine.launch(block = HideSheetCoroutine(sheetState))
    }
}
