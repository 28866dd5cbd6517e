/*
 * A collector that rewrites each upstream RequestResult before passing it on: Success data goes
 * through cb, while Error and Loading are sent on as they are.
 */
package app.config

import kotlinx.coroutines.flow.FlowCollector

class MapResultCollector<T, R>(
    private val downstream: FlowCollector<RequestResult<R>>,
    private val cb: suspend (T) -> R
) : FlowCollector<RequestResult<T>> {
    override suspend fun emit(value: RequestResult<T>) {
        val result = when (value) {
            is RequestResult.Success -> RequestResult.Success(cb(value.data))
            is RequestResult.Error -> value
            RequestResult.Loading -> RequestResult.Loading
        }
        // Emits only after cb returns, so an exception from cb ends the collection.
        downstream.emit(result)
    }
}
