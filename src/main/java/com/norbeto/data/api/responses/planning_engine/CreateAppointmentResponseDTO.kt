/*
 * Gson maps an appointment creation reply holding only its id.
 */
package com.norbeto.data.api.responses.planning_engine

import com.google.gson.annotations.SerializedName

data class CreateAppointmentResponseDTO(
    @SerializedName("appointmentId")
    val appointmentId: String
)
