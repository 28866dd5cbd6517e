/*
 * Composable body for the store map screen: it requests location permissions, reports the result
 * to the view model, and draws a scaffold whose content follows the view model's permission state.
 * The permission result takes one of three paths: a LocateUser event, a DismissPermission event,
 * or a rationale dialog. The view model then sets permissionState, which the scaffold content
 * reads to decide what to draw. latLng is shared state that keeps the last located position, so
 * the denied case can still use it.
 */
package app.store.ui

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.config.ConnectivityChecker
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.android.gms.maps.model.LatLng
import com.norbeto.R
import app.store.ui.MapPermissionState.PermissionDenied
import app.store.ui.MapPermissionState.PermissionSuccess
import kotlinx.coroutines.CoroutineScope
import ui.components.RationaleAlert

@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterialApi::class)
private class StoreScaffoldLambda(
    private val context: Context,
    private val locationPermission: MultiplePermissionsState,
    private val viewModel: StoreViewModel,
    private val showBack: Boolean,
    private val onBack: () -> Unit,
    private val uiState: State<StoreViewModelState>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val latLng: MutableState<LatLng>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // This is re-read on each recomposition. The effect below is keyed on it, so launchMultiplePermissionRequest() reruns
        // only when connectivity flips, not on every recomposition.
        val isOffline = !ConnectivityChecker.isOnline(context)
        LaunchedEffect(isOffline) { locationPermission.launchMultiplePermissionRequest() }
        when {
            // Branch order matters. allPermissionsGranted wins over shouldShowRationale, and the last branch runs only when both are
            // false, so at most one effect is started.
            locationPermission.allPermissionsGranted -> {
                // Keyed on Unit, so LocateUser is sent once while this branch stays composed; it
                // is sent again only if the branch leaves and re-enters composition.
                LaunchedEffect(Unit) {
                    viewModel.onEvent(
                        StoreViewModel.Event.LocateUser
                    )
                }
            }
            locationPermission.shouldShowRationale -> {
                // Confirming the rationale repeats the permission request, and the new result
                // recomposes this block.
                RationaleAlert(R.string.location_request_rationale) {
                    locationPermission.launchMultiplePermissionRequest()
                }
            }
            !locationPermission.allPermissionsGranted && !locationPermission.shouldShowRationale -> {
                // Works once per entry in the same way as above, sending DismissPermission when
                // permission is neither granted nor explainable.
                LaunchedEffect(Unit) {
                    viewModel.onEvent(
                        StoreViewModel.Event.DismissPermission
                    )
                }
            }
        }
        Scaffold(
            topBar = {
                if (showBack) {
                    showBackButton(onBack)
                }
            }
        ) {
            // Reading value here subscribes this content to state changes, so it recomposes on
            // each new view model state.
            val storeState = uiState.value
            when (storeState.permissionState) {
                is PermissionDenied -> {
                    (storeState.permissionState as? PermissionDenied)?.let {
                        // Uses latLng as last stored, so a denied state that follows a success
                        // still shows the earlier position.
                        showScreenContent(
                            viewModel,
                            scope,
                            sheetState,
                            latLng.value,
                            locationPermission
                        )
                    }
                }
                is PermissionSuccess -> {
                    (storeState.permissionState as? PermissionSuccess)?.let {
                        // A missing location or coordinate falls back to 0.0, so a null location
                        // gives LatLng(0.0, 0.0).
                        latLng.value =
                            LatLng(
                                it.location?.latitude ?: 0.0,
                                it.location?.longitude ?: 0.0
                            )
                        showScreenContent(
                            viewModel, scope,
                            sheetState,
                            latLng.value,
                            locationPermission
                        )
                    }
                }
                else -> {}
            }
        }
    }
}
