/*
 * Holds a store's details for a bottom sheet; only the address and the opening-hours list are
 * non-null.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

data class StoreInfoBottomSheetModel(
    val id: String?,
    val storeName: String?,
    val formattedAddress: String,
    val daysWithOpeningHours: List<OpeningHoursListItem>,
    val latitude: Double?,
    val longitude: Double?,
)
