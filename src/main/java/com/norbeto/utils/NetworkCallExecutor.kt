package com.norbeto.utils

import com.norbeto.data.error.NetworkErrorHandler
import javax.inject.Inject
import timber.log.Timber

/**
 * NetworkCallExecutor
 *
 * The class is used whenever there is an api call executed.
 * It will wrap the result and/or error in the respective types.
 */
sealed class NetworkCallExecutor<out R> {

    data class Success<out T>(val data: T) : NetworkCallExecutor<T>()
    data class Error(val throwable: Throwable) : NetworkCallExecutor<Nothing>()
    /**
     * Loading carries no data, so it is typed Nothing and fits any NetworkCallExecutor type.
     */
    object Loading : NetworkCallExecutor<Nothing>()

    class Executor @Inject constructor() {
        /**
         * Being inline, block can call suspend functions when execute is used inside a coroutine.
         */
        inline fun <T> execute(block: () -> T): NetworkCallExecutor<T> {
            return try {
                Success(block())
            } catch (e: Exception) {
                Timber.e("execute with Exception : ${e.message}")
                // The exception is passed through NetworkErrorHandler.mapError before being
                // wrapped.
                Error(NetworkErrorHandler.mapError(e))
            }
        }
    }

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$throwable]"
            is Loading -> "Loading"
        }
    }
}
