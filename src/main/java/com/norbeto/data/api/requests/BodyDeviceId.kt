/*
 * Request body sending a device id, which may be null.
 */
package com.norbeto.data.api.requests

import com.google.gson.annotations.SerializedName

data class BodyDeviceId(
    @SerializedName("deviceId")
    val deviceId: String?
)
