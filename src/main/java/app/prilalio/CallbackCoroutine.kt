package app.prilalio

import J.y0_2

class CallbackCoroutine(private val sheetState: y0_2) {
    /**
     * Runs o() in the caller's coroutine instead of launching a new one.
     */
    suspend fun run() {
        sheetState.o()
    }
}
