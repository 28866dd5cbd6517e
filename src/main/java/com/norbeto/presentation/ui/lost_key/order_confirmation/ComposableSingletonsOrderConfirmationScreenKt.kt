/*
 * Holds a preview composable that renders the confirmation content with fixed sample values.
 */
package com.norbeto.presentation.ui.lost_key.order_confirmation

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsOrderConfirmationScreenKt {
  @JvmField
  internal val confirmationContentPreview: @Composable () -> Unit = @Composable {

		  // Sample order: two keys at a price of 15, shown with the euro sign.
		  ConfirmationContent(address = "Jane Sample\n" +
		      "Example Lane 1\n" +
		      "1000AA Sampletown", numberOfKeysSelected = 2, keyPrice = 15L, currencySymbol = "\u20ac");

};
}
