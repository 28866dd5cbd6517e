/*
 * Adds a change-address event to the shared AnalyticsHelper contract.
 */
package com.norbeto.analytics.get_help.choose_field_address

import com.norbeto.common.analytics.AnalyticsHelper

interface LormeNexAnalyticsHelper : AnalyticsHelper {

    fun logChangeAddressEvent()
}
