/*
 * Gson reads one Boolean, isEnabled, from the JSON response.
 */
package com.norbeto.data.api.responses.planning_engine

import com.google.gson.annotations.SerializedName

data class GetAppointmentSupportedResponseDTO(
    @SerializedName("isEnabled")
    val isEnabled: Boolean
)
