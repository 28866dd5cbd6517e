/*
 * Store details for display. The name, phone and coordinates may be null, but the address lines
 * may not.
 */
package com.norbeto.presentation.ui.retailstore.openingHours

data class RetailStoreInfoViewModel(
    val storeName: String?,
    val streetHouseNumber: String,
    val zipCodeCity: String,
    val phoneNumber: String?,
    val latitude: Double?,
    val longitude: Double?
)
