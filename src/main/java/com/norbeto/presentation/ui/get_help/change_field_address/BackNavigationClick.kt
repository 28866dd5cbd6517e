/*
 * Wraps back navigation as a no-argument function: each call logs the back event, then runs the
 * supplied navigation callback.
 */
package com.norbeto.presentation.ui.get_help.change_field_address

import com.norbeto.analytics.get_help.change_field_address.TelsaTixAnalyticsHelper

class BackNavigationClick(
    private val analyticsHelper: TelsaTixAnalyticsHelper,
    private val onNavigateBackHandler: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        analyticsHelper.logBack()
        onNavigateBackHandler()
    }
}
