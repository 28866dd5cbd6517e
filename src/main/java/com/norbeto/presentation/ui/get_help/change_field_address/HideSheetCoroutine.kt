/*
 * Suspending block, passed to launch, that hides the modal bottom sheet and returns once the hide
 * call completes.
 */
package com.norbeto.presentation.ui.get_help.change_field_address

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class HideSheetCoroutine(private val sheetState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
