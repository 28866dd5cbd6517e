/*
 * Turns a click into a coroutine that shows a modal bottom sheet, so a plain non-suspending
 * callback can start the sheet's suspending show animation.
 */
package com.norbeto.presentation.ui.account.subscription.detail

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenSheetAction(
    private val coroutine: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        coroutine.launch {
            sheetState.show()
        }
    }
}
