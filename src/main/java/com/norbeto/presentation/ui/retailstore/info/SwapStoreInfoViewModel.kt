/*
 * Holds one swap store's display data; the id, name and coordinates may be null, but the address
 * and opening hours may not.
 */
package com.norbeto.presentation.ui.retailstore.info

import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursListItem

data class SwapStoreInfoViewModel(
    val id: String?,
    val storeName: String?,
    val formattedAddress: String,
    val daysWithOpeningHours: List<OpeningHoursListItem>,
    val latitude: Double?,
    val longitude: Double?,
)
