/*
 * Wraps the view model's accept-offer call as a no-argument function object.
 */
package com.norbeto.presentation.ui.extension_offer

class AcceptOfferAction(
    private val viewModel: ObvaNixViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onAcceptOffer()
    }
}
