/*
 * Turns the selected subscription's details request into screen state held in a StateFlow. Loading
 * and Error results map straight across. For Success, rows are built in SubRowItem order and any
 * row whose value is null is dropped. Prices get two decimals and a leading currency symbol. The
 * helper methods format dates and addon prices and compare the initial and current monthly rates.
 */
package com.norbeto.presentation.ui.account.subscription.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.data.models.AddonEnum
import com.norbeto.data.usecases.GetSelectedSubscription
import app.config.RequestResult
import com.norbeto.utils.imageUrl
import com.norbeto.utils.parse
import com.norbeto.utils.toDate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    getSelectedSubscription: GetSelectedSubscription,
) : ViewModel() {

    /**
     * The upstream runs only while collected, plus 5 seconds after the last collector leaves, so a
     * quick return reuses it; Loading is shown until the first result.
     */
    val subscriptionUiState: StateFlow<SubscriptionUiState> =
        getSelectedSubscription.getDetails()
            .map { it ->
                when (it) {
                    is RequestResult.Loading -> SubscriptionUiState.Loading
                    is RequestResult.Success -> {
                        val data = it.data
                        // Uses the default locale, so 12.5 becomes "12.50", or "12,50" where a
                        // comma is the decimal separator.
                        val totalPrice = String.format("%.2f", data.totalAmount)
                        val initialNewPrice =
                            String.format("%.2f", data.contractDetails?.initialMonthlyRate)
                        // Rows without a value are left out
                        val items = SubRowItem.list.map { item ->
                            when (item) {
                                SubRowItem.TYPE -> data.categoryCode
                                SubRowItem.CITY -> data.regionName
                                SubRowItem.FRAME_NUMBER -> data.asset.frameNumber
                                SubRowItem.START_DATE -> formatDate(data.contractDetails?.startDate)
                                // This value is never null, so the price row is always kept.
                                SubRowItem.PRICE -> data.currencySymbol + totalPrice
                                SubRowItem.PERIOD -> data.contractDetails?.duration?.toString()
                                SubRowItem.END_DATE -> formatDate(data.contractDetails?.contractEnds)
                            }?.let { value -> SubItems(item, value) }
                        }.filterNotNull()

                        // Each UI addon takes the price at the same index in data.addons, so
                        // toUiList must keep their order and return no more entries than it
                        // receives.
                        SubscriptionUiState.Success(
                            data = items,
                            addons = AddonEnum.toUiList(data.addons.map { it.name })
                                .mapIndexed { index, addon ->
                                    addon.addPrice(
                                        formatPrice(
                                            price = it.data.addons[index].price,
                                            currentSymbol = it.data.currencySymbol),
                                    )
                                },
                            imageUrl = it.data.imageUrl(),
                            initialMonthlyRate = it.data.currencySymbol + initialNewPrice,
                            isFlexible = it.data.isFlexible == true,
                            isPriceDifferent = checkPriceIsTheSame(
                                it.data.contractDetails?.initialMonthlyRate,
                                it.data.contractDetails?.monthlyRate,
                            ),
                        )
                    }
                    is RequestResult.Error -> SubscriptionUiState.Error
                }
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000L),
                initialValue = SubscriptionUiState.Loading,
            )

    /**
     * Returns true when the rates differ, which sets isPriceDifferent; two nulls count as equal.
     */
    fun checkPriceIsTheSame(priceOne: Double?, priceTwo: Double?) =
        priceOne != priceTwo

    /**
     * Concatenates the symbol and the price's default text, e.g. 9.5 with "€" gives "€9.5".
     */
    fun formatPrice(price: Double, currentSymbol: String?): String =
        currentSymbol + price

    /**
     * Rewrites a yyyy-MM-dd'T'HH:mm:ss value as dd MMM yyyy; null input, or a null from toDate or
     * parse, gives null and so drops that row.
     */
    fun formatDate(date: String?): String? =
        date?.toDate("yyyy-MM-dd'T'HH:mm:ss")?.parse("dd MMM yyyy")
}
