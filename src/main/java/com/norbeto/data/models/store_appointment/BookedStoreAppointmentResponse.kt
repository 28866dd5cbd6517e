/*
 * Gson-mapped response for a booked store appointment: four string fields, each read from the JSON
 * key of the same name.
 */
package com.norbeto.data.models.store_appointment

import com.google.gson.annotations.SerializedName

data class BookedStoreAppointmentResponse(
    @SerializedName("actionId") val actionId: String,
    @SerializedName("result") val result: String,
    @SerializedName("now") val now: String,
    @SerializedName("status") val status: String,
)
