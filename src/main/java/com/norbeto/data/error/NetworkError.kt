/*
 * Singleton errors that mapError turns low-level network exceptions into.
 */
package com.norbeto.data.error

sealed class NetworkError : Exception() {
    object SocketTimeoutError : NetworkError()
    object NoConnectionError : NetworkError()
    object ServerError : NetworkError()
}
