/*
 * Starts showing the bottom sheet in a new coroutine of the given scope; unlike the hide launcher,
 * it drops the Job.
 */
package com.norbeto.presentation.ui.get_help.change_field_address

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchShowSheet(
    private val coroutine: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        coroutine.launch(block = ShowSheetCoroutine(sheetState))
    }
}
