/*
 * Adds copy-code and share-code events to the AnalyticsHelper contract.
 */
package com.norbeto.analytics.referral

import com.norbeto.common.analytics.AnalyticsHelper

interface ReferralAnalyticsHelper : AnalyticsHelper {
    fun logCopyCodeEvent()

    fun logShareCodeEvent()
}
