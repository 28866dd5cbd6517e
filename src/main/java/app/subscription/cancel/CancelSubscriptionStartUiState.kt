/*
 * Holds the state of the screen that starts a subscription cancellation as one immutable value.
 * The defaults describe a screen that is still loading, with no stores, offer, dates or error.
 */
package app.subscription.cancel

import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.AvailableOffer

/**
 * Only showChurnOffer and error are non-nullable, so every other field, flags included, may also
 * hold null.
 */
data class CancelSubscriptionStartUiState(
    val loading: Boolean? = true,
    val hasNoStoresAvailableInArea: Boolean? = false,
    val subscriptionType: String? = null,
    val isEbike: Boolean? = false,
    val storesList: List<Store>? = null,
    val subscriptionMinimumEndDate: String? = null,
    val isEndDateWithInOneMonth: Boolean? = false,
    val hasDiscountApplied: Boolean? = false,
    val isDiscountActive: Boolean? = false,
    val availableOffer: AvailableOffer? = null,
    val currencyCode: String? = null,
    val showChurnOffer: Boolean = false,
    val subscriptionDuration: Int? = null,
    val error: Boolean = false,
    val userLocale: String? = null,
    val userCountry: String? = null,
)
