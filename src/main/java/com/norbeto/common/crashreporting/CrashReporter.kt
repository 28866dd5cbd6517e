/*
 * Interface for sending caught exceptions and plain log messages to crash reporting.
 */
package com.norbeto.common.crashreporting

interface CrashReporter {
    fun logException(throwable: Throwable)
    fun logMessage(message: String)
}
