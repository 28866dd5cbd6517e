/*
 * Holds the store picker's state: the stores offered for cancellation and the one picked.
 */
package com.norbeto.presentation.ui.cancel_subscription.store_picker

import com.norbeto.data.api.responses.locations.Store

data class CancelSubscriptionStorePickerUiState(
    val storeList: List<Store>? = null,
    val selectedStore: Store? = null,
)
