/*
 * Store location id and name, both nullable, readable by Gson and passable between Android
 * components as a Parcelable generated by Parcelize.
 */
package com.norbeto.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreInfo(
    @SerializedName("locationId")
    val locationId: String?,
    @SerializedName("locationName")
    val locationName: String?
): Parcelable
