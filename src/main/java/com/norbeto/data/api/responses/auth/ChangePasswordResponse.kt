package com.norbeto.data.api.responses.auth

import com.google.gson.annotations.SerializedName

/**
 * succeeded is a separate flag, not derived from whether errors is empty.
 */
data class ChangePasswordResponse(
    @SerializedName("succeeded")
    val succeeded: Boolean,
    @SerializedName("errors")
    val errors: List<Error>
)
