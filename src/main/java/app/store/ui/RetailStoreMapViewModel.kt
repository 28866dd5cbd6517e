/*
 * Holds one store's map data; every field except open may be null.
 */
package app.store.ui

data class RetailStoreMapViewModel(
    val id: String?,
    val name: String?,
    val latitude: Double?,
    val longitude: Double?,
    val open: Boolean
)
