/*
 * Returns the whole seconds between two times as milliseconds; the fractional second is dropped,
 * so 1.9 s gives 1000.0.
 */
package com.norbeto.utils

import java.time.Duration
import java.time.ZonedDateTime

fun getMillisBetween(startTime: ZonedDateTime, endTime: ZonedDateTime): Double {
    return Duration.between(startTime, endTime).seconds.toDouble().secondsToMillis()
}

private fun Double.secondsToMillis(): Double {
    return this * 1000
}
