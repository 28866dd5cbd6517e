/*
 * Handles a store tap. It clears focus and hides the keyboard, reports the store's location id to
 * the view model, then opens the bottom sheet and centers the map on the store in the given
 * coroutine scope.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.norbeto.data.api.responses.locations.Store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StoreSelectedHandler(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val mViewModel: StoreViewModel,
    private val coroutine: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val cameraState: CameraPositionState
) : (Store?) -> Unit {
    override fun invoke(storeClicked: Store?) {
        // Missing values fall back to 0.0 each, so a null store gives LatLng(0.0, 0.0).
        val lng =
            LatLng(storeClicked?.latitude ?: 0.0, storeClicked?.longitude ?: 0.0)
        focusManager.clearFocus()
        keyboardController?.hide()
        mViewModel.onStoreClick(storeClicked?.locationId)
        // Both calls run in one coroutine, so centering starts only after show() returns.
        coroutine.launch {
            sheetState.show()
            cameraState.centerOnLocation(lng)
        }
    }
}
