/*
 * Gson maps isSuccess and error; error is null when the JSON omits it.
 */
package com.norbeto.data.api.responses.appointments

import com.google.gson.annotations.SerializedName

data class RescheduleAppointmentResponse(
    @SerializedName("isSuccess")
    val isSuccess: Boolean,
    @SerializedName("error")
    val error: String? = null
)
