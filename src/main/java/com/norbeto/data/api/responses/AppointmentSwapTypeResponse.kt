/*
 * Gson model for a response body carrying one swapType string field.
 */
package com.norbeto.data.api.responses

import com.google.gson.annotations.SerializedName

data class AppointmentSwapTypeResponse(
    @SerializedName("swapType")
    val swapType: String
)
