/*
 * Gson response that holds a closed flag plus a list of AppointmentBlock entries.
 */
package com.norbeto.data.api.responses.appointments

import com.google.gson.annotations.SerializedName
import com.norbeto.data.models.AppointmentBlock

data class StoreAppointmentBlockResponse(
    @SerializedName("closed")
    var closed: Boolean,
    @SerializedName("result")
    var result: List<AppointmentBlock>
)
