/*
 * Declares the continue and back interaction callbacks that a screen can call.
 */
package com.norbeto.common.analytics

interface AnalyticsHelper {
    fun logContinue()
    fun logBack()
}
