/*
 * Gson-parsed result of a restore call, where either identifier may be null.
 */
package com.norbeto.data.api.responses.appointments

import com.google.gson.annotations.SerializedName

data class RestoreAppointmentResponse(
    @SerializedName("actionId")
    val actionId: String?,
    @SerializedName("appointmentId")
    val appointmentId: String?
)
