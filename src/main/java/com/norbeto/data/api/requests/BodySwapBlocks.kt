package com.norbeto.data.api.requests

import com.google.gson.annotations.SerializedName

/**
 * Asks for the home-visit blocks on one day (yyyy-MM-dd) at a place, for a bike and the kind of
 * visit (appointmentType, e.g. "Exchange"); timeZone is the time of day the day was picked at (HH:mm).
 */
data class BodySwapBlocks(
    @SerializedName("businessUnitId")
    val businessUnitId: String,
    @SerializedName("assetId")
    val assetId: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("timeZone")
    val timeZone: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("appointmentType")
    val appointmentType: String,
)
