/*
 * Suspending launch block that opens the modal bottom sheet and suspends until the sheet's show
 * call returns.
 */
package com.norbeto.presentation.ui.get_help.change_field_address

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class ShowSheetCoroutine(private val sheetState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
