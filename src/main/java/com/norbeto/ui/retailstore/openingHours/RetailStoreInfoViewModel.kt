/*
 * Store display data; name, phone and coordinates are nullable, the two address lines are not.
 */
package com.norbeto.ui.retailstore.openingHours

data class RetailStoreInfoViewModel(
    val storeName: String?,
    val streetHouseNumber: String,
    val zipCodeCity: String,
    val phoneNumber: String?,
    val latitude: Double?,
    val longitude: Double?
)
