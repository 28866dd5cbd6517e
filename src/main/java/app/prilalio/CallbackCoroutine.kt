package app.prilalio

import androidx.compose.material.ModalBottomSheetState

class CallbackCoroutine(private val sheetState: ModalBottomSheetState) {
    /**
     * Runs hide() in the caller's coroutine instead of launching a new one.
     */
    suspend fun run() {
        sheetState.hide()
    }
}
