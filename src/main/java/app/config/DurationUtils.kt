/*
 * Returns the span between two times in milliseconds from whole seconds only, so 1.9 s gives
 * 1000.0.
 */
package app.config

import java.time.Duration
import java.time.ZonedDateTime

fun durationMillis(startTime: ZonedDateTime, endTime: ZonedDateTime): Double {
    val delta = Duration.between(startTime, endTime)
    return delta.seconds.toDouble().secondsToMillis()
}

private fun Double.secondsToMillis() = this * 1000
