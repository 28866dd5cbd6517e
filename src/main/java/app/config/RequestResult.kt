/*
 * A sealed result type in which Success carries data, Error carries a throwable and Loading
 * carries nothing. Its covariant T lets Error and Loading stand for any RequestResult<T>.
 */
package app.config

import javax.inject.Inject

sealed class RequestResult<out T> {
    data class Success<out T>(val data: T) : RequestResult<T>()
    data class Error(val throwable: Throwable) : RequestResult<Nothing>()
    object Loading : RequestResult<Nothing>()
    /**
     * Injected into the repositories that run API calls; NetworkModule provides it.
     */
    class NetworkCallExecutor @Inject constructor()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$throwable]"
            // Error prints its throwable under the label exception.
            Loading -> "Loading"
        }
    }
}
