/*
 * Gson maps the available timeslots response: an expiry string plus a list of dates, each date
 * holding its own list of timeslots.
 */
package com.norbeto.data.api.responses.planning_engine

import com.google.gson.annotations.SerializedName

data class AvailableTimeslotsResponseDTO(
    @SerializedName("expiresAt")
    val expiresAt: String,
    @SerializedName("availableDates")
    val availableDates: List<TimeslotObject>,
) {
    data class TimeslotObject(
        @SerializedName("date")
        val date: String,
        @SerializedName("timeslots")
        val timeslots: List<TimeslotDTO>
    )

    /**
     * Start and end times stay raw strings, so no parsing or ordering check happens here.
     */
    data class TimeslotDTO(
        @SerializedName("timeslotId")
        val timeslotId: String,
        @SerializedName("startTime")
        val startTime: String,
        @SerializedName("endTime")
        val endTime: String
    )
}
