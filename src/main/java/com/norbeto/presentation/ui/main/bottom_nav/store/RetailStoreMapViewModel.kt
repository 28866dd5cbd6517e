/*
 * Carries one store's id, name and coordinates, all nullable, plus a non-null open flag.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

data class RetailStoreMapViewModel(
    val id: String?,
    val name: String?,
    val latitude: Double?,
    val longitude: Double?,
    val open: Boolean
)
