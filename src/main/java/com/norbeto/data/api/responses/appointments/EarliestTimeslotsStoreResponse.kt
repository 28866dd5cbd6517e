/*
 * Holds the Gson-parsed earliest timeslot for one location: the EarliestTimeslots properties plus
 * a locationId and an optional secretKey.
 */
package com.norbeto.data.api.responses.appointments

import com.norbeto.data.models.Location
import com.google.gson.annotations.SerializedName

/**
 * Start and end stay raw strings, and no date parsing happens here.
 */
data class EarliestTimeslotsStoreResponse(
    @SerializedName("nearestTimeslotStart")
    override val nearestTimeslotStart: String,
    @SerializedName("nearestTimeslotEnd")
    override val nearestTimeslotEnd: String,
    @SerializedName("timeslotId")
    override val timeslotId: String?,
    @SerializedName("address")
    override val address: Location,
    @SerializedName("locationId")
    val locationId: String,
    @SerializedName("secretKey")
    val secretKey: String?
) : EarliestTimeslots
