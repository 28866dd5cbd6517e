/*
 * Holds an appointment that is still being built. Every field is nullable and defaults to null, so
 * an empty instance is valid; appointmentId is the only var.
 */
package com.norbeto.data.models.planning_engine

import com.norbeto.data.models.Location
import java.time.ZonedDateTime

data class TemporaryAppointment(
    val location: Location? = null,
    var appointmentId: String? = null,
    val selectedTimeslot: Timeslot? = null,
    val earliestTimeSlotId: String? = null,
    val expireDate: ZonedDateTime? = null
)
