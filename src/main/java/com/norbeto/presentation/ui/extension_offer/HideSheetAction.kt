/*
 * Hides the modal bottom sheet as a no-argument callback.
 */
package com.norbeto.presentation.ui.extension_offer

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetAction(
    private val coroutine: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // hide() suspends, so it runs in a new coroutine on the given scope and invoke returns at
        // once.
        coroutine.launch {
            sheetState.hide()
        }
    }
}
