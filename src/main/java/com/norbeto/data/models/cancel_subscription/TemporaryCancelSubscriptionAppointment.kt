/*
 * Plain holder, every field optional or defaulted: a store list, a selected store, a minimum end
 * date string and two flags.
 */
package com.norbeto.data.models.cancel_subscription

import com.norbeto.data.api.responses.locations.Store

data class TemporaryCancelSubscriptionAppointment(
	val storeList: List<Store>? = null,
	val isEbike: Boolean = false,
	val selectedStore: Store? = null,
	val subscriptionMinimumEndDate: String? = null,
	val isLoyalSubscription: Boolean = false
)
