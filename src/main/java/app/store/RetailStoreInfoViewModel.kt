/*
 * Display-ready store details: address lines arrive preformatted, while name, phone and
 * coordinates may be null.
 */
package app.store

data class RetailStoreInfoViewModel(
    val storeName: String?,
    val streetHouseNumber: String,
    val zipCodeCity: String,
    val phoneNumber: String?,
    val latitude: Double?,
    val longitude: Double?
)
