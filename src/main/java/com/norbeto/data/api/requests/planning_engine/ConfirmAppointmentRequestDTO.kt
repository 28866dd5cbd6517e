/*
 * Holds a single timeslot id that Gson writes under the JSON key timeslotId.
 */
package com.norbeto.data.api.requests.planning_engine

import com.google.gson.annotations.SerializedName

data class ConfirmAppointmentRequestDTO(
    @SerializedName("timeslotId")
    val timeslotId: String,
)
