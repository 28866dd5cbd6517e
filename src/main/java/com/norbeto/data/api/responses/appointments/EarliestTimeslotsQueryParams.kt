/*
 * Flat set of appointment and address values used as earliest-timeslot query parameters, built
 * either field by field or from a booked swap block.
 */
package com.norbeto.data.api.responses.appointments

import com.norbeto.data.models.BookedSwapBlock

data class EarliestTimeslotsQueryParams(
    val appointmentId: String,
    val street: String,
    val houseNumber: String,
    val houseNumberSuffix: String,
    val postalCode: String,
    val city: String,
    val countryCode: String,
    val longitude: Double,
    val latitude: Double,
    val swapType: String,
    val regionId: String,
) {

    /**
     * Copies the block's appointment id, type and address fields. A null block or address yields
     * empty strings and 0.0 coordinates rather than failing.
     */
    constructor(block: BookedSwapBlock?) : this(
        appointmentId = block?.appointmentId ?: "",
        street = block?.address?.street ?: "",
        houseNumber = block?.address?.houseNumber ?: "",
        houseNumberSuffix = block?.address?.houseNumberSuffix ?: "",
        postalCode = block?.address?.postalCode ?: "",
        city = block?.address?.city ?: "",
        countryCode = block?.address?.countryCode ?: "",
        longitude = block?.address?.longitude ?: 0.0,
        latitude = block?.address?.latitude ?: 0.0,
        swapType = block?.type ?: "",
        regionId = block?.address?.regionId ?: ""
    )
}
