/*
 * Turns store, booked swap, location and address models into display text for addresses and weekly
 * opening hours. Each function builds its string independently with templates; they differ in
 * which parts they include and where the commas fall.
 */
package com.norbeto.utils

import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.Address
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.Location

fun Store.getFormattedAddress(): String {
    // listOfNotNull drops a null street or city, e.g. street "Main", number "5", city "Town" gives
    // "Main 5, Town".
    return listOfNotNull(street, houseNumber + ",", city).joinToString(separator = " ")
}

fun Store.getStreetHouseNumber(): String {
    return "$street $houseNumber"
}

fun Store.getZipCodeCity(): String {
    return "$zipCode, $city"
}

/**
 * When present, the list always holds seven "start - close" entries, Monday first and Sunday last.
 */
fun Store.getFormattedOpeningHours(): List<String>? {
    // Null when the store has no opening hours
    return openingHours?.let { openingHours ->
        listOf(
            "${openingHours.mondayStart} - ${openingHours.mondayClose}",
            "${openingHours.tuesdayStart} - ${openingHours.tuesdayClose}",
            "${openingHours.wednesdayStart} - ${openingHours.wednesdayClose}",
            "${openingHours.thursdayStart} - ${openingHours.thursdayClose}",
            "${openingHours.fridayStart} - ${openingHours.fridayClose}",
            "${openingHours.saturdayStart} - ${openingHours.saturdayClose}",
            "${openingHours.sundayStart} - ${openingHours.sundayClose}"
        )
    }
}

fun BookedSwapBlock.getFormattedAddress(): String {
    // A non-null suffix implies a non-null address, so the else branch reads address without safe
    // calls, e.g. "Main 5 A, Town".
    return if (address?.houseNumberSuffix == null) {
        "${address?.street} ${address?.houseNumber}, ${address?.city}"
    } else {
        "${address.street} ${address.houseNumber} ${address.houseNumberSuffix}, ${address.city}"
    }
}

/**
 * Unlike getFormattedAddress, this adds the zip code between its own commas, e.g. "Main 5, 1234,
 * Town".
 */
fun Store.getFormatAddress(): String {
    return "$street $houseNumber, $zipCode, $city"
}

fun Address.getFormatStoreAddress(): String {
    // The postal code and city share one segment, e.g. "Main 5, 1234 Town ", and a space follows
    // the city.
    return "$street $houseNumber, $postalCode $city "
}

/**
 * The picked location's address as the booked swap's is shown, e.g. "Main 5 A, Town"; a blank
 * suffix is left out.
 */
fun Location.getFormattedAddress(): String =
    listOfNotNull(street, houseNumber, houseNumberSuffix?.takeIf { it.isNotBlank() }).joinToString(" ") + ", $city"
