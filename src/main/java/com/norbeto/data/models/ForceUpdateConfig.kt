/*
 * Gson-mapped config pairing a minimum version string with a force-update flag.
 */
package com.norbeto.data.models

import com.google.gson.annotations.SerializedName

data class ForceUpdateConfig(
    @SerializedName("minimum_version")
    val minimumVersion: String,

    @SerializedName("force_update")
    val forceUpdate: Boolean
)
