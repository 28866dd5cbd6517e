/*
 * Marker data for one store; open reflects the time the stores were loaded.
 */
package com.norbeto.ui.retailstore.maps

data class RetailStoreMapViewModel(
    val id: String?,
    val name: String?,
    val latitude: Double?,
    val longitude: Double?,
    val open: Boolean
)
