/*
 * Immutable view state for the cancel-subscription start screen, changed by making copies.
 * Defaults describe the first render: loading true, flags false, data null. Most fields are
 * nullable, so readers must handle null as well as false.
 */
package com.norbeto.presentation.ui.cancel_subscription.start

import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.AvailableOffer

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
    val currencySymbol: String? = null,
    val showChurnOffer: Boolean = false,
    val subscriptionDuration: Int? = null,
    val error: Boolean = false,
)
