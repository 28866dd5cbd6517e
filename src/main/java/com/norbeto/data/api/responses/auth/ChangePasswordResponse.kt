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
) {
    /**
     * One reason the identity server refused the change: its code and a readable description.
     */
    data class Error(
        @SerializedName("code")
        val code: String,
        @SerializedName("description")
        val description: String
    )
}
