/*
 * Gson request body for booking a store appointment against an asset. The assetId field is the
 * only non-null one, so it must be given at construction.
 */
package com.norbeto.data.api.requests

import com.google.gson.annotations.SerializedName

data class BodyBookStoreAppointmentForAsset(
    @SerializedName("assetId")
    val assetId: String,
    @SerializedName("locationId")
    val locationId: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("startTime")
    val startTime: String?,
    @SerializedName("remarks")
    val remarks: String?,
    @SerializedName("key")
    val key: String?,
)
