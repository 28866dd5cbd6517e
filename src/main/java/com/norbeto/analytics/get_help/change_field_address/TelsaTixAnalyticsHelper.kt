/*
 * Adds a confirm-address event to the shared AnalyticsHelper contract.
 */
package com.norbeto.analytics.get_help.change_field_address

import com.norbeto.common.analytics.AnalyticsHelper

interface TelsaTixAnalyticsHelper : AnalyticsHelper {

    fun logConfirmAddressEvent()
}
