package app.config

import kotlinx.coroutines.flow.FlowCollector

class MapResultCollector(
    private val downstream: FlowCollector<RequestResult>,
    private val cb: suspend (Any?) -> Any?
) : FlowCollector<RequestResult> {
    /**
     * Wraps cb's result in a new Success. Error and Loading pass through unchanged. An exception
     * from cb propagates out of collect.
     */
    override suspend fun emit(value: RequestResult) {
        var result = value
        when (value) {
            is RequestResult.Success -> result = RequestResult.Success(cb(value.data))
            else -> {}
        }
        downstream.emit(result)
    }
}
