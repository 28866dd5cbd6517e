/*
 * Compile-time constants for the planswap package, visible only within this module: key strings, a
 * fallback coordinate pair, a base address, a day count and a map zoom level.
 */
package com.norbeto.presentation.ui.planswap

/**
 * Each key string equals its constant's name, so renaming a constant alone leaves the stored key
 * unchanged.
 */
internal const val EXTRA_ASSET_CATEGORY = "EXTRA_ASSET_CATEGORY"

@Suppress("unused")
internal const val EXTRA_SELECTED_ISSUES = "EXTRA_SELECTED_ISSUES"
internal const val EXTRA_MISSING_ITEM = "EXTRA_MISSING_ITEM"

@Suppress("unused")
internal const val EXTRA_LOCATION_FOR_MAP = "EXTRA_LOCATION_FOR_MAP"

@Suppress("unused")
internal const val EXTRA_APPOINTMENT_BLOCK = "EXTRA_APPOINTMENT_BLOCK"
internal const val EXTRA_STORE = "EXTRA_STORE"
internal const val EXTRA_LOCATION = "EXTRA_LOCATION"
internal const val EXTRA_DEEP_LINK = "EXTRA_DEEP_LINK"
internal const val EXTRA_INSIDE_SERVICE_AREA = "EXTRA_INSIDE_SERVICE_AREA"
// Fallback coordinates used when no location is available
internal const val LAT_NO_LOCATION: Double = 51.9934992
/**
 * Paired with LAT_NO_LOCATION, both in decimal degrees.
 */
internal const val LONG_NO_LOCATION: Double = 4.3873481
/**
 * The trailing slash lets relative paths be appended directly.
 */
internal const val DEPLOYMENT_SLOT_BASE_URL =
        "https://staging-api.example/"
internal const val NUMBER_OF_DAYS = 30
internal const val ZOOM_CLOSE = 15f              // 5: world, 10: city, 15: streets, 20: buildings
