/*
 * Builds display strings for addresses, stores and booked swap blocks with string templates, and
 * turns store opening hours into seven "start - close" lines.
 */
package app.config

import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.Address
import com.norbeto.data.models.BookedSwapBlock

/**
 * Ends with a trailing space: street "Main", number 5, postal code "1000" and city "X" give "Main
 * 5, 1000 X ".
 */
fun Address.formatAddress(): String {
    return "${street} ${houseNumber}, ${postalCode} ${city} "
}

fun Store.formatStoreShort(): String {
    // listOfNotNull drops a null street or city, but the house number piece is a built string and
    // is always kept.
    val pieces = listOfNotNull(
        street,
        "${houseNumber},",
        city
    )
    return pieces.joinToString(separator = " ")
}

fun BookedSwapBlock.formatBlockAddress(): String {
    // A null address also takes this branch, and its templates then print "null" for each field.
    if (address?.houseNumberSuffix == null) {
        return "${address?.street} ${address?.houseNumber}, ${address?.city}"
    } else {
        return "${address!!.street} ${address!!.houseNumber} ${address!!.houseNumberSuffix}, ${address!!.city}"
    }
}

/**
 * Null when openingHours is null, otherwise seven lines from Monday to Sunday.
 */
fun Store.getOpeningHoursLines() = openingHours?.let {
    listOf(
        "${it.mondayStart} - ${it.mondayClose}",
        "${it.tuesdayStart} - ${it.tuesdayClose}",
        "${it.wednesdayStart} - ${it.wednesdayClose}",
        "${it.thursdayStart} - ${it.thursdayClose}",
        "${it.fridayStart} - ${it.fridayClose}",
        "${it.saturdayStart} - ${it.saturdayClose}",
        "${it.sundayStart} - ${it.sundayClose}"
    )
}

fun Store.formatStreetAndNumber(): String {
    return "${street} ${houseNumber}"
}

fun Store.formatZipAndCity(): String {
    return "${zipCode}, ${city}"
}
