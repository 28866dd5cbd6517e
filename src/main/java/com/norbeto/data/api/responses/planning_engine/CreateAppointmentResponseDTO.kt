package com.norbeto.data.api.responses.planning_engine

import i6.c_2

/**
 * Holds only the appointment id, a non-null string.
 */
data class CreateAppointmentResponseDTO(
    @c_2("appointmentId")
    val appointmentId: String
)
