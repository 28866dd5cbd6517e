package com.norbeto.utils

import com.norbeto.data.models.Location

/**
 * The picked location's address as the booked swap's is shown, e.g. "Main 5 A, Town"; a blank
 * suffix is left out.
 */
fun Location.getFormattedAddress(): String =
    listOfNotNull(street, houseNumber, houseNumberSuffix?.takeIf { it.isNotBlank() }).joinToString(" ") + ", $city"
