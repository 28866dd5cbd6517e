/*
 * Buffers one-off events in a channel and delivers them to collectors tied to a lifecycle, either
 * from a composable or from a LifecycleOwner. Because the flow comes from receiveAsFlow, each
 * event reaches only one collector. flowWithLifecycle stops collecting below STARTED, and events
 * sent meanwhile wait in the buffer, where send suspends once it is full.
 */
package com.norbeto.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A channel that automatically listens to a LifecycleAware owner (Activity,
 * Fragment).
 */
open class SingleEventWithContent<T> {
    private val channel = Channel<T>(Channel.BUFFERED)
    private val flow = channel.receiveAsFlow()

    suspend fun send(value: T) {
        channel.send(value)
    }

    @Composable
    fun collect(onEvent: (T) -> Unit) {
        val lifecycleOwner = LocalLifecycleOwner.current

        // The constant key launches the effect once when the composable enters composition, so
        // recomposition does not restart collection.
        LaunchedEffect(true) {
            flow.flowWithLifecycle(lifecycleOwner.lifecycle).collect {
                onEvent(it)
            }
        }
    }

    fun collect(viewLifecycleOwner: LifecycleOwner, onEvent: (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            flow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                onEvent(it)
            }
        }
    }
}
