/*
 * Holds the map's state and event handlers as Compose snapshot state, so assigning any of them
 * notifies readers. Every handler starts as a private stateless object, so callers can invoke it
 * without null checks.
 */
package map.compose

import android.location.Location
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PointOfInterest

internal class MapStateHolder {

    private object LatLngClickNoOp : (LatLng) -> Unit {
        override operator fun invoke(latLng: LatLng) {
            // no-op
        }
    }

    private object NoOpAction : () -> Unit {
        override operator fun invoke() {
            // no-op
        }
    }

    private object LatLngLongClickNoOp : (LatLng) -> Unit {
        override operator fun invoke(latLng: LatLng) {
            // no-op
        }
    }

    /**
     * Returns false, which for the my-location button leaves the map's default handling in place.
     */
    private object FalseSupplier : () -> Boolean {
        override operator fun invoke(): Boolean {
            return false
        }
    }

    private object LocationNoOp : (Location) -> Unit {
        override operator fun invoke(location: Location) {
            // no-op
        }
    }

    private object PoiNoOp : (PointOfInterest) -> Unit {
        override operator fun invoke(poi: PointOfInterest) {
            // no-op
        }
    }

    /**
     * Starts at MapStateDefaults.Default; reassigning an equal value does not trigger
     * recomposition, because mutableStateOf compares structurally.
     */
    var mapState: MapState by mutableStateOf(MapStateDefaults.Default)

    var onMapLoaded: () -> Unit by mutableStateOf(NoOpAction)
    var onMapClick: (LatLng) -> Unit by mutableStateOf(LatLngClickNoOp)
    var onMapLongClick: (LatLng) -> Unit by mutableStateOf(LatLngLongClickNoOp)
    var onMyLocationButtonClick: () -> Boolean by mutableStateOf(FalseSupplier)
    var onPoiClick: (PointOfInterest) -> Unit by mutableStateOf(PoiNoOp)
    /**
     * Ignores every fix until a real handler is assigned.
     */
    var onMyLocationChange: (Location) -> Unit by mutableStateOf(LocationNoOp)

}
