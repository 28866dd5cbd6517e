package app.prilalio

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchCallAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // invoke returns right away; hide() runs later in a coroutine launched in scope.
        scope.launch { sheetState.hide() }
    }
}
