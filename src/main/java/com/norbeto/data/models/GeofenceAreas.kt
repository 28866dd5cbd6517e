/*
 * Gson model for a list of geofence polygons; empty when constructed without arguments.
 */
package com.norbeto.data.models

import com.google.gson.annotations.SerializedName

data class GeofenceAreas(
    @SerializedName("polygons")
    var polygons: List<GeofencePolygon>? = emptyList()
)
