/*
 * Request body with the current password and the new password entered twice, sent under the
 * property names as JSON keys.
 */
package com.norbeto.data.api.requests

import com.google.gson.annotations.SerializedName

data class BodyChangePassword(
    @SerializedName(value = "oldPassword")
    val oldPassword: String,
    @SerializedName(value = "newPassword")
    val newPassword: String,
    @SerializedName(value = "confirmPassword")
    val confirmPassword: String,
)
