/*
 * Singleton function object; every call to invoke returns without effect.
 */
package com.norbeto.presentation.ui.cancel_subscription.start

internal object PreviewChurnOfferAction2 : () -> Unit {
    override fun invoke() {}
}
