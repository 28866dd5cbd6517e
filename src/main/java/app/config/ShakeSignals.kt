/*
 * Re-runs a caller's flow on each signal: observe sends one signal on start, and every emitSignal
 * cancels the current inner flow and starts a fresh one from cb. The conflated channel keeps only
 * the latest pending signal, and cancel closes it, ending observation.
 */
package app.config

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

class ShakeSignals {

    private val signals = Channel<Unit>(Channel.CONFLATED)

    fun cancel() {
        signals.close()
    }

    fun observe(cb: () -> Flow<Any?>): Flow<Any?> {
        return signals
            .receiveAsFlow()
            .onStart { // send signal on start to trigger an emission
                signals.send(Unit)
            }
            .transformLatest {
                emitAll(cb())
            }
    }

    suspend fun emitSignal() {
        signals.send(Unit)
    }
}
