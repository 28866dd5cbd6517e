/*
 * Holds one location search result: display text and place identifier.
 */
package com.norbeto.ui.planswap.searchswaplocation

data class LocationSearchItem(
    val displayName: String,
    val placeId: String
)
