package app.config

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A one-shot signal from a view model to its screen, like BlockFlow but without a value.
 */
open class Emitter {

    private val events = Channel<Unit>(Channel.BUFFERED)

    suspend fun emit(value: Unit) = events.send(value)

    /**
     * Each signal reaches one observer, and only while the owner is at least STARTED.
     */
    fun observe(owner: LifecycleOwner, onEvent: (Unit) -> Unit) {
        owner.lifecycleScope.launch {
            events.receiveAsFlow()
                .flowWithLifecycle(owner.lifecycle)
                .collect { onEvent(it) }
        }
    }
}
