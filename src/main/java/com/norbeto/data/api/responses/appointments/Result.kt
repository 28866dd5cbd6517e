/*
 * Gson fills maxHours from the JSON key maxHoursBeforeAppointment; both fields are mutable.
 */
package com.norbeto.data.api.responses.appointments

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("isAvailable")
    var isAvailable: Boolean,
    @SerializedName("maxHoursBeforeAppointment")
    var maxHours: Int
)
