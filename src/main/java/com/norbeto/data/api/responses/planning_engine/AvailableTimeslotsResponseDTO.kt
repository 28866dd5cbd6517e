package com.norbeto.data.api.responses.planning_engine

import i6.c_2

/**
 * expiresAt and all dates and times stay raw strings; nothing here parses or validates them.
 */
data class AvailableTimeslotsResponseDTO(
    @c_2("expiresAt")
    val expiresAt: String,
    @c_2("availableDates")
    val availableDates: List<TimeslotObject>,
) {
    /**
     * Groups timeslots under a single date string.
     */
    data class TimeslotObject(
        @c_2("date")
        val date: String,
        @c_2("timeslots")
        val timeslots: List<TimeslotDTO>
    )

    data class TimeslotDTO(
        @c_2("timeslotId")
        val timeslotId: String,
        @c_2("startTime")
        val startTime: String,
        @c_2("endTime")
        val endTime: String
    )
}
