/*
 * Function object that calls the supplied helpdesk callback each time it is invoked.
 */
package com.norbeto.presentation.ui.cancel_subscription.start

internal class NoStoresCallHelpdeskAction(
    private val onCallHelpdesk: () -> Unit,
) : () -> Unit {
    override fun invoke() = onCallHelpdesk()
}
