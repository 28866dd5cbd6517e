/*
 * Wraps a back-navigation callback as a function object that forwards each call.
 */
package com.norbeto.presentation.ui.account.subscription.detail

private class NavigateBackAction(private val onNavigateBackHandler: () -> Unit) : () -> Unit {
    override fun invoke() {
        onNavigateBackHandler()
    }
}
