package app.config

import java.time.Duration
import java.time.ZonedDateTime

/**
 * Time between two moments, in milliseconds so that it can be handed to delay; negative when the
 * second is earlier.
 */
object TimeUtils {
    fun difference(from: ZonedDateTime, to: ZonedDateTime): Double =
        Duration.between(from, to).toMillis().toDouble()
}
