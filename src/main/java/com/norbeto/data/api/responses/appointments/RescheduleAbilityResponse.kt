/*
 * Gson-parsed answer saying whether an appointment can be rescheduled.
 */
package com.norbeto.data.api.responses.appointments

import com.google.gson.annotations.SerializedName

data class RescheduleAbilityResponse(
    @SerializedName("canReschedule")
    val canReschedule: Boolean
)
