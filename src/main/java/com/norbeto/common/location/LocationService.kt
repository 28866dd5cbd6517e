/*
 * Turns fused location provider callbacks into a cold Kotlin flow of coordinates. Each collection
 * checks the location permission, builds a high-accuracy request and registers a callback on the
 * main looper. The callback pushes each result's newest position into the flow's channel.
 * Cancelling collection removes that callback.
 */
package com.norbeto.common.location

import android.content.Context
import android.os.Looper
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.norbeto.utils.hasLocationPermission
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class LocationService @Inject constructor(
    private val context: Context,
    private val locationClient: FusedLocationProviderClient
) : ILocationService {

    override fun requestLocationUpdates(): Flow<LatLng?> = callbackFlow {
        if (!context.hasLocationPermission()) {
            // Without permission a single null is emitted and the flow ends.
            trySend(null)
            close()
            return@callbackFlow
        }
        // Both the builder argument and setIntervalMillis set the same 10000 ms interval.
        val request = LocationRequest.Builder(10000)
            .setIntervalMillis(10000)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .build()

        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // One result can hold several fixes, and only the last is sent. An empty batch
                // sends nothing. trySend never suspends, so a position is dropped rather than
                // waited on if the channel cannot take it.
                locationResult.locations.lastOrNull()?.apply {
                    trySend(LatLng(this.latitude, this.longitude))
                    Log.i("locationExample", "onLocationResult: $this")
                }
            }
        }

        // Register the callback with the system.
        locationClient.requestLocationUpdates(
            request,
            locationCallback,
            Looper.getMainLooper()
        )

        // Wait for updates until the channel or flow is closed, then remove the
        // callback.
        awaitClose {
            locationClient.removeLocationUpdates(locationCallback)
        }
    }


}
