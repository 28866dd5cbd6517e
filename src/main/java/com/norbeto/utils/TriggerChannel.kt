package com.norbeto.utils

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

/**
 * Can be used to trigger API/data calls by sending triggers to the channel.
 */
@Suppress("unused")
class TriggerChannel {

    /**
     * Conflated: triggers sent while one is still pending merge into a single trigger.
     */
    private val triggerChannel: Channel<Unit> = Channel(Channel.CONFLATED)

    /**
     * Should be your own suspend function call or data flow
     */
    @FlowPreview
    @ExperimentalCoroutinesApi
    fun <R> observe(cb: () -> Flow<R>): Flow<R> {
        return triggerChannel
            .receiveAsFlow()
            .onStart { triggerChannel.send(Unit) }
            .transformLatest {
                emitAll(cb())
            }
    }

    /**
     * Will trigger 'observe's cb
     */
    suspend fun send() = triggerChannel.send(Unit)

    /**
     * Will close triggerChannel
     */
    fun close() {
        triggerChannel.close()
    }
}
