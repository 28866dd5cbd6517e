/*
 * Gson maps a validity check; its invalid reason is a nullable String, not the enum.
 */
package com.norbeto.data.api.responses.planning_engine

import com.google.gson.annotations.SerializedName

data class GetAppointmentInBusinessAreaResponseDTO(
    @SerializedName("isValid")
    val isValid: Boolean,
    @SerializedName("coordinatesInvalidReason")
    val coordinatesInvalidReason: String? = null,
)
