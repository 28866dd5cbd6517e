package app.config

import com.norbeto.data.error.NetworkError

/**
 * Whether a request failed because the device has no connection.
 */
fun Throwable.isNetworkError(): Boolean = this is NetworkError.NoConnectionError

/**
 * Whether a request failed because it took too long.
 */
fun Throwable.isTimeoutError(): Boolean = this is NetworkError.SocketTimeoutError
