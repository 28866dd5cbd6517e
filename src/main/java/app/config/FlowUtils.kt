package app.config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * Success is swapped for the flow returned by cb, and other results pass through as a one-item
 * flow. A new upstream value cancels the previous cb flow.
 */
inline fun Flow<RequestResult>.flatMapLatestResultSuccess(
    crossinline cb: suspend (Any?) -> Flow<RequestResult>
) = flatMapLatest {
    when (it) {
        is RequestResult.Success -> {
            cb(it.data)
        }
        else -> {
            flowOf(it)
        }
    }
}

fun Flow<RequestResult>.mapResultSuccess(
    cb: suspend (Any?) -> Any?
): Flow<RequestResult> {
    // Each collection re-collects the upstream flow. cb runs only on Success data.
    return object : Flow<RequestResult> {
        override suspend fun collect(collector: FlowCollector<RequestResult>) {
            this@mapResultSuccess.collect(MapResultCollector(collector, cb))
        }
    }
}
