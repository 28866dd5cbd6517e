package com.norbeto.data.api.responses.appointments

import i6.SerializedName

/**
 * The response carries only this one flag, read from the canReschedule key.
 */
data class RescheduleAbilityResponse(
    @SerializedName("canReschedule")
    val canReschedule: Boolean
)
