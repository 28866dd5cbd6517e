/*
 * Singleton no-op function: invoking it runs an empty body.
 */
package com.norbeto.presentation.ui.cancel_subscription.start

internal object NoStoresEmptyAction : () -> Unit {
    override fun invoke() {}
}
