package com.norbeto.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The [Flow] is collected using [flowWithLifecycle] to only collect whenever the resulting flow
 * is within the lifecycle bracket of [Lifecycle.State.STARTED] to
 * [Lifecycle.Event.ON_STOP]. This conveniently stops the collection of the flow whenever the UI
 * was disabled.
 * */
fun <T> Flow<T>.collect(lifecycleOwner: LifecycleOwner, onCollected: (T) -> Unit) {
    // The launched job is tied to lifecycleScope, so it ends when the owner is destroyed.
    lifecycleOwner.lifecycleScope.launch {
        // Below STARTED collection stops, and on the next start the upstream is collected again,
        // so onCollected can see repeated values.
        flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect {
                onCollected(it)
            }
    }
}
