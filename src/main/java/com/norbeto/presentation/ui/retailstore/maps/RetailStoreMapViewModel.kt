/*
 * One map marker: a store's id, name, location and whether it is open now.
 */
package com.norbeto.presentation.ui.retailstore.maps

data class RetailStoreMapViewModel(
  val id: String?,
  val name: String?,
  val latitude: Double?,
  val longitude: Double?,
  val open: Boolean
)
