/*
 * One polygon whose coordinates arrive as a list of strings under "coordinates".
 */
package com.norbeto.data.models

import com.google.gson.annotations.SerializedName

data class GeofencePolygon(
    @SerializedName("coordinates")
    var coordinates: List<String>? = emptyList()
)
