package app.config

sealed class RequestResult {
    data class Success(val data: Any?) : RequestResult()
    data class Error(val throwable: Throwable) : RequestResult()
    object Loading : RequestResult()
    /**
     * Placeholder is a nested class, not a subclass, so toString's when stays exhaustive without
     * it.
     */
    class Placeholder

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$throwable]"
            Loading -> "Loading"
        }
    }
}
