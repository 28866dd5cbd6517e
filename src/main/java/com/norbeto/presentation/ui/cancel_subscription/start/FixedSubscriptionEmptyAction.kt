/*
 * Singleton callback whose invoke does nothing, for places needing a function.
 */
package com.norbeto.presentation.ui.cancel_subscription.start

internal object FixedSubscriptionEmptyAction : () -> Unit {
    override fun invoke() {}
}
