/*
 * Intent extra keys for the plan-swap screens; each string equals its constant's name, so no two
 * keys collide.
 */
package com.norbeto.ui.planswap

const val EXTRA_APPOINTMENT_BLOCK = "EXTRA_APPOINTMENT_BLOCK"
const val EXTRA_BOOKED_SWAPBLOCK = "EXTRA_BOOKED_SWAPBLOCK"
const val EXTRA_SELECTED_ISSUES = "EXTRA_SELECTED_ISSUES"
const val EXTRA_LOCATION = "EXTRA_LOCATION"
const val EXTRA_STORE = "EXTRA_STORE"
const val EXTRA_ASSET_CATEGORY = "EXTRA_ASSET_CATEGORY"
const val EXTRA_MISSING_ITEM = "EXTRA_MISSING_ITEM"
