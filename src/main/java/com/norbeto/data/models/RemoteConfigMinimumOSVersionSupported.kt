/*
 * Gson-mapped holder for one OS version value, kept as a string.
 */
package com.norbeto.data.models

import com.google.gson.annotations.SerializedName

data class RemoteConfigMinimumOSVersionSupported(
    @SerializedName("os_version_number")
    val versionNumber: String
)
