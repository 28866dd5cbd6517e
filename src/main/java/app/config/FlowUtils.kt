/*
 * Operators that change only the Success payload of a RequestResult stream and pass Error and
 * Loading on unchanged.
 */
package app.config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

inline fun <T, R> Flow<RequestResult<T>>.flatMapLatestResultSuccess(
    crossinline cb: suspend (T) -> Flow<RequestResult<R>>
): Flow<RequestResult<R>> = flatMapLatest {
    when (it) {
        is RequestResult.Success -> {
            cb(it.data)
        }
        is RequestResult.Error -> {
            flowOf(it)
        }
        RequestResult.Loading -> {
            flowOf(RequestResult.Loading)
        }
    }
}

fun <T, R> Flow<RequestResult<T>>.mapResultSuccess(
    cb: suspend (T) -> R
): Flow<RequestResult<R>> {
    // Each collection wraps the downstream collector in MapResultCollector, so cb runs once for
    // each upstream Success.
    return object : Flow<RequestResult<R>> {
        override suspend fun collect(collector: FlowCollector<RequestResult<R>>) {
            this@mapResultSuccess.collect(MapResultCollector(collector, cb))
        }
    }
}
