/*
 * Gson model implementing EarliestTimeslots, mapping each JSON field of the same name onto the
 * interface's properties.
 */
package com.norbeto.data.api.responses.appointments

import com.google.gson.annotations.SerializedName
import com.norbeto.data.models.Location

data class EarliestTimeslotsFieldResponse(
    @SerializedName("nearestTimeslotStart")
    override val nearestTimeslotStart: String,
    @SerializedName("nearestTimeslotEnd")
    override val nearestTimeslotEnd: String,
    @SerializedName("timeslotId")
    override val timeslotId: String?,
    @SerializedName("address")
    override val address: Location,
) : EarliestTimeslots
