package app.prilalio

import J.y0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchCancelAction(
    private val scope: CoroutineScope,
    private val sheetState: y0_2,
) : () -> Unit {
    override fun invoke() {
        // Same as LaunchCallAction: o() is launched in scope and invoke returns at once.
        scope.launch { sheetState.o() }
    }
}
