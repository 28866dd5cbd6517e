/*
 * Adapts a plain callback into a FlowCollector by calling it with each emitted value.
 */
package app.config

import kotlinx.coroutines.flow.FlowCollector

class CallbackCollector<T>(
    private val onCollected: (t: T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        onCollected(value)
    }
}
