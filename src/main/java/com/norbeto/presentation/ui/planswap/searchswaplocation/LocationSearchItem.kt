/*
 * Pairs a place's display text with the identifier of that place.
 */
package com.norbeto.presentation.ui.planswap.searchswaplocation

data class LocationSearchItem(val displayName: String, val placeId: String)
