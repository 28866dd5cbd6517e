/*
 * Transforms flows of NetworkCallExecutor results by acting only on Success payloads and passing
 * Error and Loading through unchanged. The flat-map variant replaces each Success with an inner
 * flow, and cancels that inner flow as soon as upstream emits again.
 */
package com.norbeto.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

fun <T, R> Flow<NetworkCallExecutor<T>>.mapResultSuccess(cb: suspend (value: T) -> R): Flow<NetworkCallExecutor<R>> =
    map<NetworkCallExecutor<T>, NetworkCallExecutor<R>> {
        // Error and Loading are typed with Nothing, so the same instances fit the new result type.
        when (it) {
            is NetworkCallExecutor.Success -> NetworkCallExecutor.Success(cb(it.data))
            is NetworkCallExecutor.Error -> it
            is NetworkCallExecutor.Loading -> it
        }
    }

fun <T, R> Flow<NetworkCallExecutor<out T>>.flatMapLatestResultSuccess(
    cb: suspend (value: T) -> Flow<NetworkCallExecutor<out R>>
): Flow<NetworkCallExecutor<out R>> =
    transformLatest<NetworkCallExecutor<out T>, NetworkCallExecutor<out R>> {
        when (it) {
            is NetworkCallExecutor.Success -> emitAll(cb(it.data))
            is NetworkCallExecutor.Error -> emitAll(flowOf(it))
            is NetworkCallExecutor.Loading -> emitAll(flowOf(it))
        }
    }
