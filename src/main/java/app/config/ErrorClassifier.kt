package app.config

/**
 * Reads why a time-slot request failed: no slots for the day (404) or the appointment can no
 * longer be planned (410).
 */
object ErrorClassifier {
    fun isEmptySlots(throwable: Throwable): Boolean = throwable.isNotFound()

    fun isUnavailable(throwable: Throwable): Boolean = throwable.isGone()
}
