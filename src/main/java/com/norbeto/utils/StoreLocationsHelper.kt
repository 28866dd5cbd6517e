/*
 * Picks the closest marker whose snippet is "open" and that lies within 5000 metres of the user,
 * returning it paired with its distance.
 */
package com.norbeto.utils

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class StoreLocationsHelper(
    private val userLocation: Location,
    private val markers: List<Marker>
) {
    /**
     * Returns null when no open marker is in range; the stable sort keeps list order for equal
     * distances.
     */
    fun getNearestStore(): Pair<Marker, Float>? {
        return markers
            .asSequence()
            .map { marker ->
                val location = marker.position.toLocation()
                // distanceTo yields metres, so a marker 4200 m away passes the filter and one 5100
                // m away is dropped.
                marker to userLocation.distanceTo(location)
            }
            .filter { (marker, distance) ->
                marker.snippet == "open" && distance <= 5000f
            }
            .sortedWith { (_, dist1), (_, dist2) -> dist1.compareTo(dist2) }
            .firstOrNull()
    }

    private fun LatLng.toLocation(): Location {
        val latitude = latitude
        val longitude = longitude
        return Location("").apply {
            this.latitude = latitude
            this.longitude = longitude
        }
    }

}
