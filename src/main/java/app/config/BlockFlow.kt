/*
 * Delivers one-shot events from send() to a lifecycle-aware collector, either a lifecycle owner's
 * scope or a Composable. Because the channel is read through receiveAsFlow, each event goes to
 * just one collector, and events sent while nobody collects wait in the buffer.
 */
package app.config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

open class BlockFlow {

    /**
     * BUFFERED capacity lets send() return without a collector until the buffer fills; after that
     * it suspends.
     */
    private val events = Channel<Any?>(Channel.BUFFERED)
    private val eventFlow = events.receiveAsFlow()

    /**
     * The observer method to use with a lifecycle owner.
     */
    fun observeEvents(viewLifecycleOwner: LifecycleOwner, onEvent: (Any?) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the owner is at least STARTED, and stops
            // collecting when it falls below.
            eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    onEvent(event)
                }
        }
    }

    /**
     * The observer method to use in Composables.
     */
    @Composable
    fun CollectSingleEvent(onEvent: (Any?) -> Unit) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on a constant, so collection starts once when the Composable enters composition
        // and is not restarted on recomposition.
        LaunchedEffect(true) {
            eventFlow
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect { event ->
                    onEvent(event)
                }
        }
    }

    suspend fun send(value: Any?) = events.send(value)
}
