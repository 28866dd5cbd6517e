/*
 * Turns fused-provider location callbacks into a cold Flow of LatLng. Each collection checks
 * permission, then asks for high-accuracy updates every 10 seconds on the main looper. It forwards
 * the last fix of each batch and unregisters when collection stops.
 */
package location.flow

import android.content.Context
import android.os.Looper
import com.norbeto.utils.hasLocationPermission
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits location updates from [locationClient] as [LatLng] values while collected.
 * The flow closes right away when [context] lacks location permission.
 */
internal class LocationFlowSource(
    private val context: Context,
    private val locationClient: FusedLocationProviderClient
) : LocationService {

    override fun locationUpdates(): Flow<LatLng> = callbackFlow {
        // close() must run before the return, because callbackFlow fails if its block ends with
        // the channel still open.
        if(context.hasLocationPermission().not()) {
            close()
            return@callbackFlow
        }

        // The setter runs after the constructor, so its 10000 ms is the value that is built.
        val locationRequest = LocationRequest.Builder(10000).apply {
            setIntervalMillis(10000)
            setPriority(Priority.PRIORITY_HIGH_ACCURACY)
        }.build()

        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // A result can hold several fixes; only the last one is sent, and an empty batch
                // sends nothing.
                result.locations.lastOrNull()?.let { location ->
                    val latLng = LatLng(location.latitude, location.longitude)
                    // trySend never suspends the main-thread callback; if the buffer is full or
                    // the channel is closed, the point is dropped.
                    trySend(latLng)
                    LogInstrumentation.i("locationExample", "onLocationResult: $location")
                }
            }
        }

        locationClient.requestLocationUpdates(
            locationRequest, locationCallback, Looper.getMainLooper()
        )

        // Suspends until the collector cancels, then stops the callback so it does not outlive the
        // flow.
        awaitClose {
            locationClient.removeLocationUpdates(locationCallback)
        }
    }
}
