package account.viewmodel

import account.viewmodel.MySubscriptionDetailGenericState.Success
import androidx.compose.runtime.Composable

internal class SwapAccountListItemsSubscriptionDetailsItem(private val state: Success) {
    @Composable
    fun drawDetails() {
        // The label text comes from customerType and isFlexible. initialMonthlyRate is always
        // passed alongside isPriceDifferent.
        PriceContent(
            addonsList = state.addons,
            monthlyRate = state.monthlyRate,
            transactionString = subscriptionLabel(customerType = state.customerType, isFlexible = state.isFlexible),
            isPriceDifferent = state.isPriceDifferent,
            initialMonthlyRate = state.initialMonthlyRate,
        )
    }
}
