/*
 * Click callback that opens the given modal bottom sheet; show() suspends during its animation, so
 * it runs in a coroutine launched on the supplied scope.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowSheetOnClick(private val scope: CoroutineScope, private val sheetState: ModalBottomSheetState) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.show() }
    }
}
