package app.prilalio

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchCancelAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // Same as LaunchCallAction: hide() is launched in scope and invoke returns at once.
        scope.launch { sheetState.hide() }
    }
}
