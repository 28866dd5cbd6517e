/*
 * Carries store details for an info bottom sheet; only the address and opening-hours list are
 * non-null.
 */
package app.store.ui

data class StoreInfoBottomSheetModel(
    val id: String?,
    val storeName: String?,
    val formattedAddress: String,
    val daysWithOpeningHours: List<StoreDay>,
    val latitude: Double?,
    val longitude: Double?
)
