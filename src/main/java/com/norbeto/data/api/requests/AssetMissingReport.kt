/*
 * Gson request body for reporting a missing asset: which accessories it had, where it was placed,
 * what happened, and when it was last seen and noticed missing.
 */
package com.norbeto.data.api.requests

import com.google.gson.annotations.SerializedName

data class AssetMissingReport(
    @SerializedName(
        "hasKeys"
    )
    val hasKeys: Boolean,
    @SerializedName(
        "hasBattery"
    )
    val hasBattery: Boolean,
    @SerializedName(
        "hasCharger"
    )
    val hasCharger: Boolean,
    @SerializedName(
        "placement"
    )
    val placement: String?,
    @SerializedName(
        "whatHappened"
    )
    val whatHappened: String?,
    @SerializedName(
        "lastSeenOn"
    )
    val lastSeenOn: String,
    @SerializedName(
        "noticedMissingOn"
    )
    val noticeMissingOn: String,
)
