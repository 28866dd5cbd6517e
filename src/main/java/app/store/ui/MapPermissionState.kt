/*
 * Models a map permission result: either denied, or granted with a location that may be null.
 */
package app.store.ui

import com.google.android.gms.maps.model.LatLng

sealed interface MapPermissionState {
    object PermissionDenied : MapPermissionState
    data class PermissionSuccess(val location: LatLng?) : MapPermissionState
}
