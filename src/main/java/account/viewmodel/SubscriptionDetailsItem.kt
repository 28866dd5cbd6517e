/*
 * Draws the price block for a successful subscription, taking every value from the Success state.
 */
package account.viewmodel

import account.viewmodel.SubscriptionDetailsState.Success
import androidx.compose.runtime.Composable

internal class SwapAccountListItemsSubscriptionDetailsItem(private val state: Success) {
    @Composable
    fun drawDetails() {
        // The label depends on customer type and isFlexible, while the isFlexible argument of
        // PriceContent receives isPriceDifferent.
        PriceContent(
            addons = state.addons,
            subRate = state.monthlyRate,
            subLabel = decideSubscriptionLabel(customerType = state.customerType, isFlexible = state.isFlexible),
            isFlexible = state.isPriceDifferent,
            initialMonthlyRate = state.initialMonthlyRate,
        )
    }
}
