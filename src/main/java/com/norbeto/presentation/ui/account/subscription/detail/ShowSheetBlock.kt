/*
 * Shows a modal bottom sheet from a suspending block that takes a coroutine scope, so it fits
 * where a launch-style body is expected.
 */
package com.norbeto.presentation.ui.account.subscription.detail

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

private class ShowSheetBlock(private val sheetState: ModalBottomSheetState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
