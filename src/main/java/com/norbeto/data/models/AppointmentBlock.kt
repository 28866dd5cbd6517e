/*
 * Holds one appointment time block that Gson reads from JSON and that can be passed as a
 * Parcelable. The date and times stay as raw strings, and vehicleId is the only mutable field.
 */
package com.norbeto.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppointmentBlock(
    @SerializedName("date")
    val date: String,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("workLoad")
    val workLoad: Int? = -1,
    @SerializedName("key")
    val key: String,
    @SerializedName("vehicleId")
    var vehicleId: String? = null
) : Parcelable
