/*
 * Generic Gson wrapper that maps the appointments JSON field into result.
 */
package com.norbeto.data.api.responses

import com.google.gson.annotations.SerializedName

data class AppointmentsResponse<T>(
    @SerializedName("appointments")
    var result : T
)
