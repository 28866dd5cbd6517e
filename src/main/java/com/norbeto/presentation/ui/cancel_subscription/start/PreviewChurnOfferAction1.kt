/*
 * Stateless singleton callback whose invoke body is empty, doing nothing.
 */
package com.norbeto.presentation.ui.cancel_subscription.start

internal object PreviewChurnOfferAction1 : () -> Unit {
    override fun invoke() {}
}
