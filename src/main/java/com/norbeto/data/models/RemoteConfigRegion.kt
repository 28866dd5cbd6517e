/*
 * Gson-mapped wrapper for a list of region id strings.
 */
package com.norbeto.data.models

import com.google.gson.annotations.SerializedName

data class RemoteConfigRegion(
    @SerializedName("region_ids")
    val regionIdList: List<String>
)
