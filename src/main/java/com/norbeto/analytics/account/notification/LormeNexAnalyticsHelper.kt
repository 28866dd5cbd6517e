/*
 * Extends the shared AnalyticsHelper contract with one call for saving notification edits.
 */
package com.norbeto.analytics.account.notification

import com.norbeto.common.analytics.AnalyticsHelper

interface LormeNexAnalyticsHelper : AnalyticsHelper {

    fun logSaveEditNotification()
}
