/*
 * Handles a store being picked. It first works out the map target, then clears focus, hides the
 * keyboard and records the selection in the view model. It then launches a coroutine that hides
 * the sheet and moves the camera.
 */
package app.store.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.google.android.gms.maps.model.LatLng
import com.norbeto.data.api.responses.locations.Store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.maps.android.compose.CameraPositionState

internal class StoreSelectedCallback(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: StoreViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val cameraState: CameraPositionState
) : (Store?) -> Unit {

    override fun invoke(selectedStore: Store?) {
        // A missing store or coordinate falls back to 0.0. For example, latitude 12.5 with a null
        // longitude gives LatLng(12.5, 0.0), and a null store gives LatLng(0.0, 0.0).
        val location = selectedStore?.let {
            LatLng(it.latitude ?: 0.0, it.longitude ?: 0.0)
        } ?: LatLng(0.0, 0.0)

        focusManager.clearFocus()
        keyboardController?.hide()
        // A null store passes a null locationId.
        viewModel.selectStore(selectedStore?.locationId)

        // The camera animation starts only after sheetState.hide() returns, because both run in one
        // coroutine.
        scope.launch {
            sheetState.hide()
            cameraState.animateToLocation(location)
        }
    }
}
