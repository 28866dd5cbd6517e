/*
 * Holds one slot's id with start and end times kept as strings.
 */
package com.norbeto.data.models.planning_engine

import app.config.DateFormatter

data class Timeslot(
    val id: String,
    val startTime: String,
    val endTime: String,
) {
    /**
     * Formats start and end separately with the same pattern string and joins them with " - ", so
     * both must suit that pattern.
     */
    fun toFormattedTimeslot() = DateFormatter.formatDateTime(startTime, "yyyy-MM-dd'T'HH:mm:ss") + " - " +
        DateFormatter.formatDateTime(endTime, "yyyy-MM-dd'T'HH:mm:ss")
}
