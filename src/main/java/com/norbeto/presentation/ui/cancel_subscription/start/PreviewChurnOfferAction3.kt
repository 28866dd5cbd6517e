/*
 * Stateless singleton no-op callback; invoking it performs no action.
 */
package com.norbeto.presentation.ui.cancel_subscription.start

internal object PreviewChurnOfferAction3 : () -> Unit {
    override fun invoke() {}
}
