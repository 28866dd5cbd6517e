/*
 * Shows a store locator: a search bar with a store list, a map with markers for the user and for
 * each store, and a bottom sheet with the chosen store's details. StoreScreen owns the permission
 * state, the user's last known position and the sheet, and hands them down to ScreenContent, which
 * wires the search bar, list and map to the view model. List taps and marker taps both report a
 * store to the view model first and then open the sheet. The sheet renders from
 * uiState.storeDetails, so that call has to come before the sheet is shown. The remaining
 * composables are small building blocks for the list rows, the sheet body, the back bar and the
 * error dialog.
 */
package app.store.ui

import android.Manifest
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.config.LifecycleEffect
import app.config.isLocationEnabled
import app.config.provideRetailStoreIcon
import app.dialog.GenericErrorDialogHolder
import app.ui.theme.AppTheme
import app.ui.theme.Colors
import app.ui.theme.size10
import app.ui.theme.size16
import app.ui.theme.size8
import app.ui.theme.typography
import app.ui.theme.body
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.norbeto.data.api.responses.locations.Store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.components.topAppBarHeight as CustomTopAppBarHeight
import ui.components.ModalBottomSheet
import ui.components.SearchBar
import ui.components.createStoreInfoModel

/**
 * Zoom level that animateToPosition uses each time it moves the camera to a point.
 */
private const val ZOOM_CLOSE = 15f

@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterialApi::class)
@Composable
fun StoreScreen(
    viewModel: StoreViewModel = hiltViewModel(),
    showBack: Boolean = false,
    onNavigateBackHandler: () -> Unit) {
    val context = LocalContext.current
    // ScreenContent collects the same flow again, so both composables read one shared state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Reloads stores on every resume, not just the first, so returning to the screen refreshes the
    // list and markers.
    LifecycleEffect(
        onResume = {
            viewModel.loadStores()
        }
    )

    // currentLocation holds this start value until the view model reports the device's location,
    // which it looks up once location permission is granted.
    val currentLocation = remember { mutableStateOf(LatLng(51.9934992, 4.3873481)) }

    val permissionsState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
    )
    // Counts location as granted when at least one of the two permissions is not revoked. For
    // example, coarse granted with fine revoked gives 1 < 2, which is true.
    val locationGranted = permissionsState.revokedPermissions.size < permissionsState.permissions.size
    // Keyed on the boolean, so this reruns only when access flips. It asks the view model for the
    // user's location only on the change to true.
    LaunchedEffect(locationGranted) {
        if (locationGranted) viewModel.onEvent(StoreViewModel.Event.LocateUser)
    }
    // Only a PermissionSuccess that carries a non-null location moves the marker and camera
    // target. Any other state keeps the previous position.
    LaunchedEffect(uiState.permissionState) {
        (uiState.permissionState as? MapPermissionState.PermissionSuccess)?.location?.let { currentLocation.value = it }
    }

    // Events from the view model need a context to be handled
    LaunchedEffect(key1 = null) {
        // The key never changes, so this collector starts once and runs until StoreScreen leaves
        // composition. StoreEffectCollector starts the screen each effect asks for.
        viewModel.events.collect(StoreEffectCollector(context))
    }

    // The content lambda receives the sheet's coroutine scope and state. These are passed down so
    // list and marker taps can open this same sheet.
    ModalBottomSheet(
        modifier = Modifier.padding(start = size16, end = size16, bottom = size16),
        skipHalfExpanded = true,
        sheetContent = { _, _ ->
            uiState.storeDetails?.let { store ->
                RetailStoreModalBottomSheet(
                    createStoreInfoModel(context, store),
                    { contact -> viewModel.onContactClick(contact) },
                    { latitude, longitude -> viewModel.onRouteClick(latitude, longitude) }
                )
            }
        },
        content = { coroutine, sheetState ->
            GenericErrorDialog(
                showDialog = uiState.showGenericError,
                onGenericErrorRetry = {
                    viewModel.loadStores()
                },
                onGenericErrorCancel = {
                    viewModel.clearError()
                },
            )
            AppTheme(false) {
                Column {
                    // The back bar appears only when the caller asks for it, above the search and
                    // map content.
                    if (showBack) {
                        BackButton(onNavigateBackHandler)
                    }
                    ScreenContent(
                        viewModel = viewModel,
                        coroutineScope = coroutine,
                        sheetState = sheetState,
                        position = currentLocation.value,
                        launcher = permissionsState,
                    )
                }
            }
        }
    )
}

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
@Composable
internal fun ScreenContent(
    viewModel: StoreViewModel,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    position: LatLng,
    launcher: MultiplePermissionsState
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    // One camera state is shared by the map and by the location button's handler, so both move the
    // same camera.
    val cameraPositionState = rememberCameraPositionState()
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(
                    color = colorResource(id = 2131035311)
                )
                .wrapContentSize(Alignment.Center)
    ) {
        // The bar shows uiState.searchQuery and reports back through three view-model references.
        // Its text and the list's visibility therefore live in view-model state, not locally.
        SearchBar(
            Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp),
            uiState.searchQuery,
            viewModel::performQuery,
            viewModel::updateStoreListVisibility,
            viewModel::onSearchClear,
            2131887073
        )

        // The list shows and hides with isStoreListVisible, which the search bar drives through
        // updateStoreListVisibility.
        AnimatedVisibility(visible = uiState.isStoreListVisible) {
            // Show the search results, or every store when there are none
            val storesList = uiState.filteredList?.takeIf { it.isNotEmpty() } ?: uiState.fullList

            // With both filteredList and fullList null, the list area renders nothing.
            storesList?.let { allStores ->
                StoreList(allStores) { store ->
                    focusManager.clearFocus()
                    // Focus is dropped and the keyboard hidden before the sheet opens, so it does
                    // not appear with the keyboard still up.
                    keyboardController?.hide()
                    // The store is set before show() runs, because the sheet content renders only
                    // when storeDetails is non-null.
                    viewModel.setStoreDetails(store)
                    coroutineScope.launch {
                        sheetState.show()
                    }
                }
            }
        }

        ScreenMapContent(
            position = position,
            storesList = uiState.mapStores,
            coroutineScope = coroutineScope,
            bottomSheetState = sheetState,
            cameraPositionState = cameraPositionState,
            onMarkerClick = viewModel::onMapMarkerClick,
            onLocationClick = {
                if (context.isLocationEnabled()) {
                    // With location services on, the camera flies to the last known position,
                    // which may still be the start value if no fix has arrived.
                    coroutineScope.launch {
                        animateToPosition(cameraPositionState, position)
                    }
                } else {
                    // When isLocationEnabled() returns false, the permission request is launched
                    // instead of moving the camera.
                    launcher.launchMultiplePermissionRequest()
                }
            },
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ScreenMapContent (
    position: LatLng,
    storesList: List<MapStore>?,
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    cameraPositionState: CameraPositionState,
    onMarkerClick: (String) -> Unit,
    onLocationClick: () -> Unit
) {
    // Tracks whether the map has reported onMapLoaded. It drives the loading spinner and the first
    // camera move.
    var mapLoaded by remember { mutableStateOf(false) }

    // Keyed only on mapLoaded, so it animates on first composition and again once the map finishes
    // loading. A later change to position alone does not restart it.
    LaunchedEffect(mapLoaded) {
        animateToPosition(cameraPositionState, position)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        GoogleMap(
            modifier = Modifier
                .fillMaxSize(),
            cameraPositionState = cameraPositionState,
            uiSettings = MapUiSettings(zoomControlsEnabled = false),
            onMapLoaded = {
                mapLoaded = true
            },
        ) {
            // Marker for the user's position, which is separate from the store markers below.
            Marker(
                state = MarkerState(
                    position = position,
                ),
                icon = provideRetailStoreIcon(LocalContext.current, 2131165503),
            )
            // The icon follows isOpenToday: true takes one drawable and false the other.
            storesList?.forEach { store ->
                val icon = when (store.isOpenToday()) {
                    true -> provideRetailStoreIcon(LocalContext.current, 2131165501)
                    false -> provideRetailStoreIcon(LocalContext.current, 2131165500)
                }
                // A store with a null latitude or longitude gets 0.0 for that coordinate instead
                // of being skipped.
                StoreMarker(
                    position = LatLng(
                        store.latitude ?: 0.0,
                        store.longitude ?: 0.0
                    ),
                    icon = icon,
                    tag = store.id,
                    onMarkerClick = { marker ->
                        (marker.tag as? String)?.let { onMarkerClick(it) }
                        coroutineScope.launch {
                            // The handler returns true, which tells the Maps SDK the click was
                            // consumed. The default centring and info window are suppressed, and
                            // the sheet opens instead.
                            bottomSheetState.show()
                        }
                        true
                    }
                )
            }
        }

        // Delegates to onLocationClick, which chooses between moving the camera and requesting
        // permission.
        FloatingActionButton(
            onClick = {
                onLocationClick()
            },
            modifier = Modifier
                .padding(size16)
                .align(Alignment.BottomEnd),
            backgroundColor = Colors.fabBackground
        ) {
            Icon(imageVector = Icons.Default.LocationOn, contentDescription = null)
        }

        // The spinner stays centred over the map until onMapLoaded flips mapLoaded.
        if (!mapLoaded) {
            AnimatedVisibility(
                visible = !mapLoaded,
                modifier = Modifier.align(Alignment.Center),
                enter = EnterTransition.None,
                exit = fadeOut()
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Suspends while the camera moves to the point at ZOOM_CLOSE over 1500 ms. Callers launch it in a
 * coroutine or a LaunchedEffect.
 */
internal suspend fun animateToPosition(cameraPositionState: CameraPositionState, position: LatLng) {
    cameraPositionState.animate(
        CameraUpdateFactory.newLatLngZoom(
            position,
            ZOOM_CLOSE
        ),
        1500
    )
}

@Composable
fun StoreMarker(
    position: LatLng,
    icon: BitmapDescriptor?,
    tag: Any?,
    onMarkerClick: (com.google.android.gms.maps.model.Marker) -> Boolean) {
    // Forwards the tag so the click handler can read the store id back from the clicked marker.
    Marker(
        state = MarkerState(
            position = position,
        ),
        icon = icon,
        tag = tag,
        onClick = onMarkerClick
    )
}

@Composable
private fun StoreList(storeList: List<Store>, onStoreSelected: (Store?) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // LazyColumn needs each key to be unique, so the list must not hold two stores with the
        // same hashCode.
        items(
            items = storeList,
            key = { store -> store.hashCode() },
        ) { store ->
            StoreListItem(store, onStoreSelected)
        }
    }
}

@Composable
internal fun StoreListItem(store: Store?, onClick: (Store?) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick(store)
            }
    ) {
        if (store != null) {
            Text(
                modifier = Modifier.padding(size8),
                text = store.name ?: "",
                style = typography.body.copy(fontWeight = FontWeight.Bold)
            )
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = Colors.divider,
                thickness = 1.dp
            )
        }
    }
}

@Composable
private fun RetailStoreModalBottomSheet(model: StoreInfoBottomSheetModel,
                                 onContactClick: (String) -> Unit,
                                 onRouteClick: (Double?, Double?) -> Unit) {
    // Builds the sheet body: a header item, then one row per opening-hours entry, then route and
    // contact info together in a final item.
    LazyColumn(
        modifier = Modifier.padding(top = size16),
    ) {
        item {
            SheetItem(sheetInfoBottomSheetModel = model)
        }
        val defaultOpeningHours = model.openingHours
        // Keys come from hashCode, so two equal opening-hours entries would collide as duplicate
        // keys.
        items(
            items = defaultOpeningHours,
            key = { openingHours -> openingHours.hashCode() },
        ) { openingHours ->
            OpeningHoursItem(openingHours)
        }
        item {
            RouteTextWithTrailingIcon {
                // Latitude and longitude are passed as they are, possibly null, and the view
                // model's onRouteClick decides what to do with them.
                onRouteClick(model.latitude, model.longitude)
            }
            StoreContactInfo(model = model, onContactClick = onContactClick)
        }
    }
}

@Composable
private fun RouteTextWithTrailingIcon(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(top = size8)
            .clickable {
                onClick()
            }
    ) {
        Text(
            text = stringResource(id = 2131886258),
            style = typography.body.copy(fontWeight = FontWeight.Bold)
        )
        // Color.Unspecified leaves the vector's own colours untinted.
        Icon(
            imageVector = ImageVector.vectorResource(id = 2131165396),
            contentDescription = "",
            modifier = Modifier.padding(start = size8),
            tint = Color.Unspecified
        )
    }
}

@Composable
internal fun BackButton(onClick: () -> Unit) {
    // A transparent bar with no elevation or padding keeps the back arrow over the screen's own
    // background.
    TopAppBar(
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
        contentPadding = PaddingValues(0.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(CustomTopAppBarHeight)
                .padding(
                    start = size10,
                    end = size10
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = onClick,
                modifier = Modifier.size(size16)
            ) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
        }
    }
}

@Composable
fun GenericErrorDialog(
    showDialog: Boolean,
    onGenericErrorRetry: () -> Unit,
    onGenericErrorCancel: () -> Unit) {
    // Nothing is composed while showDialog is false, so the dialog's visibility follows
    // uiState.showGenericError directly.
    if (showDialog) {
        // Two of the callbacks lead to onGenericErrorCancel and one to onGenericErrorRetry, along
        // with four string resources, three flags and the dialog shape.
        GenericErrorDialogHolder.dialog.Show(
            { onGenericErrorCancel() },
            stringResource(id = 2131886294),
            stringResource(id = 2131886430),
            { onGenericErrorRetry() },
            stringResource(id = 2131886257),
            onGenericErrorCancel,
            stringResource(id = 2131886170),
            true,
            true,
            true,
            RoundedCornerShape(40.dp)
        )
    }
}
