/*
 * Builds the screen state for subscription details: Loading and Error carry nothing, while Success
 * holds display-ready text. Success.fromResponse takes a SubscriptionDetailsResponse plus a row
 * list and an addon list that the caller has already built. It formats every rate through
 * formatRate with one currency code, country and locale, and it reformats the backend dates
 * through formatDate. SubscriptionItemId also uses formatRate and formatDate when it builds the
 * rows, so both keep the same output shape across the screen.
 */
package account.viewmodel

import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import app.config.getSubscriptionImageUrl
import app.config.reformatDate
import com.norbeto.data.models.AddonEnum
import com.norbeto.data.models.subscription.CustomerType
import com.norbeto.data.models.subscription.SubscriptionCancellationState
import com.norbeto.data.models.subscription.SubscriptionDetailsResponse
import com.norbeto.data.models.subscription.SubscriptionState
import com.norbeto.data.models.subscription.mapCancellationStateToUiData
import com.norbeto.data.models.subscription.mapCustomerTypeToUiData
import com.norbeto.data.models.subscription.mapStateToUiData

sealed interface SubscriptionDetailsState {

    object Loading : SubscriptionDetailsState
    object Error : SubscriptionDetailsState
    /**
     * Rates here are already formatted text, and a rate the response lacks arrives as an empty
     * string rather than null.
     */
    data class Success(
        val data: List<SubscriptionItem>,
        val addons: List<AddonEnum>,
        val imageUrl: String?,
        val initialMonthlyRate: String,
        val monthlyRate: String,
        val rollOverMonthlyRate: String?,
        val isFlexible: Boolean,
        val isPriceDifferent: Boolean,
        val state: SubscriptionState,
        val cancellationState: SubscriptionCancellationState,
        val terminationDate: String?,
        val cancellationDate: String?,
        val customerType: CustomerType,
        val rollOverTotalAmount: String,
        val userCountryCode: String?,
        val userLocale: String?
    ) : SubscriptionDetailsState {

        companion object {
            /**
             * subRowItemList and listOfAddons must be built beforehand, for example by
             * SubscriptionItemId.buildItems, and they are stored exactly as given.
             */
            fun fromResponse(
                data: SubscriptionDetailsResponse,
                subRowItemList: List<SubscriptionItem>,
                listOfAddons: List<AddonEnum>,
                userCountryCode: String?,
                userLocale: String?
            ): Success {
                val imageUrl = data.getSubscriptionImageUrl()
                val isFlexible = data.isFlexible

                val initialMonthlyRate = formatRate(
                    data.contractDetails?.initialMonthlyRate,
                    data.currencyIsoCode,
                    userCountryCode,
                    userLocale
                )
                val monthlyRate =
                    formatRate(
                        data.contractDetails?.monthlyRate,
                        data.currencyIsoCode,
                        userCountryCode,
                        userLocale
                    )
                // With no rollover contract details this is an empty string, because formatRate
                // never returns null.
                val rollOverMonthlyRate =
                    formatRate(
                        data.rolloverContractDetails?.monthlyRate,
                        data.currencyIsoCode,
                        userCountryCode,
                        userLocale
                    )

                // Compares the raw doubles; when contractDetails is null both sides are null, so
                // the flag is false.
                val priceDifferent = data.contractDetails?.initialMonthlyRate != data.contractDetails?.monthlyRate
                val state = data.mapStateToUiData()
                val cancellationState = data.mapCancellationStateToUiData()
                val terminationDate = formatDate(data.terminationDate)
                val cancellationDate = formatDate(data.cancellationDate)
                val customerType = data.mapCustomerTypeToUiData()

                // Addons with no price count as 0.0, so addon prices 5.0 and null give a sum of
                // 5.0.
                var rollOverAddonPrice = 0.0
                data.addons?.forEach {
                    rollOverAddonPrice += it.price ?: 0.0
                }
                // The addon sum is added only when a rollover monthly rate exists: a rate of 20.0
                // with addons of 5.0 gives 25.0, but a missing rate gives an empty string whatever
                // the addons cost.
                val rollOverTotalAmount =
                    formatRate(
                        data.rolloverContractDetails?.monthlyRate?.plus(rollOverAddonPrice),
                        data.currencyIsoCode,
                        userCountryCode,
                        userLocale
                    )

                // The arguments are positional, so their order must follow the constructor
                // parameters exactly; swapping two String values would still compile.
                return Success(
                    subRowItemList,
                    listOfAddons,
                    imageUrl,
                    initialMonthlyRate,
                    monthlyRate,
                    rollOverMonthlyRate,
                    isFlexible,
                    priceDifferent,
                    state,
                    cancellationState,
                    terminationDate,
                    cancellationDate,
                    customerType,
                    rollOverTotalAmount,
                    userCountryCode,
                    userLocale
                )
            }
        }
    }
}

/**
 * A missing amount gives an empty text rather than a formatted zero.
 */
internal fun formatRate(amount: Double?, currencyIsoCode: String?, userCountryCode: String?, userLocale: String?): String =
    amount?.let {
        // The currency code, country and locale go straight into CurrencyFormatOptions, so
        // CurrencyFormatter decides how nulls there are handled.
        CurrencyFormatter.formatCurrency(CurrencyFormatOptions(currencyIsoCode, it, userCountryCode, userLocale))
    } ?: ""

/**
 * A backend date-time shown as day, short month and year, e.g. "05 Mar 2021"; null stays null.
 */
internal fun formatDate(date: String?): String? =
    date?.let { reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", it) }
