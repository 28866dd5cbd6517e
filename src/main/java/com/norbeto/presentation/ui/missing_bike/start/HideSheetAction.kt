/*
 * Hides the modal bottom sheet by launching a coroutine, since hide() is a suspend function and
 * the click callback is not.
 */
package com.norbeto.presentation.ui.missing_bike.start

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideSheetAction(
    private val coroutine: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        coroutine.launch { sheetState.hide() }
    }
}
