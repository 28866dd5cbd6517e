package com.norbeto.data.api.requests

import com.google.gson.annotations.SerializedName

/**
 * Asks for a store's appointment blocks on one day: the store's locationId and a date on that day
 * (yyyy-MM-dd, or yyyy-MM-dd'T'HH:mm:ss as GetAvailableStoreAppointmentBlocks.get sends it).
 */
data class BodyStoreAppointmentBlocks(
    @SerializedName("locationId")
    val locationId: String,
    @SerializedName("date")
    val date: String,
)
