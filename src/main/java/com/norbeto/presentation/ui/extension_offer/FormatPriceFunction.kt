/*
 * Exposes the view model's price formatting as a plain String-to-String function.
 */
package com.norbeto.presentation.ui.extension_offer

class FormatPriceFunction(
    private val viewModel: ObvaNixViewModel
) : (String) -> String {
    override fun invoke(price: String): String {
        return viewModel.formatPrice(price)
    }
}
