package sharing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

fun <T> Flow<T>.shareRestartable(
    scope: CoroutineScope,
    started: SharingStarted,
    initialValue: T
): ObbeRaStateHolder {
    val sharing = started.createSharing()
    val flow = this.stateIn(scope, sharing, initialValue)
    // Reads delegate to the stateIn flow. restart() drives the same sharing instance that stateIn
    // uses.
    return object : ObbeRaStateHolder, StateFlow<T> by flow {
        override fun restart() {
            sharing.restart()
        }
    }
}
