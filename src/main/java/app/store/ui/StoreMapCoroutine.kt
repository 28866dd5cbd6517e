/*
 * Suspending callable that runs animateToLocation on the camera state, using the location given at
 * construction.
 */
package app.store.ui

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import com.google.maps.android.compose.CameraPositionState

internal class StoreMapCoroutine(
    private val cameraState: CameraPositionState,
    private val location: LatLng
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        cameraState.animateToLocation(location)
    }
}
