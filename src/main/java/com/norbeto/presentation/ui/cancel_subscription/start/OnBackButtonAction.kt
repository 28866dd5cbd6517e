/*
 * Wraps a back callback as a function object that just runs it when invoked.
 */
package com.norbeto.presentation.ui.cancel_subscription.start

internal class OnBackButtonAction(
    private val onBackButton: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onBackButton.invoke()
    }
}
