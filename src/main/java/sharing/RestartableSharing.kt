package sharing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * A state flow whose upstream sharing can be restarted, for example to load again after an error.
 */
interface ObbeRaStateHolder<out T> : StateFlow<T> {
    fun restart()

    fun stop()
}

fun <T> Flow<T>.shareRestartable(
    scope: CoroutineScope,
    started: SharingStarted,
    initialValue: T
): ObbeRaStateHolder<T> {
    val sharing = started.createSharing()
    val flow = this.stateIn(scope, sharing, initialValue)
    // Reads delegate to the stateIn flow. restart() drives the same sharing instance that stateIn
    // uses.
    return object : ObbeRaStateHolder<T>, StateFlow<T> by flow {
        override fun restart() {
            sharing.restart()
        }

        override fun stop() {
            sharing.stop()
        }
    }
}
