/*
 * Stateless singleton function; calling it has no effect at all.
 */
package com.norbeto.presentation.ui.cancel_subscription.start

internal object FlexSubscriptionEmptyAction : () -> Unit {
    override fun invoke() {}
}
