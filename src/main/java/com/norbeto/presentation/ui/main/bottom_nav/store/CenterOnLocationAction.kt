/*
 * Holds a camera state and a location, and when invoked calls the camera state's centerOnLocation
 * with that location, suspending until it returns.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

class CenterOnLocationAction internal constructor(
    private val cameraState: CameraPositionState,
    private val currentLoc: LatLng
) {
    suspend operator fun invoke() {
        cameraState.centerOnLocation(currentLoc)
    }
}
