package app.prilalio

import J.y0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchCallAction(
    private val scope: CoroutineScope,
    private val sheetState: y0_2,
) : () -> Unit {
    override fun invoke() {
        // invoke returns right away; o() runs later in a coroutine launched in scope.
        scope.launch { sheetState.o() }
    }
}
