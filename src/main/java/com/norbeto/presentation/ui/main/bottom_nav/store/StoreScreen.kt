/*
 * Shows a store locator: a search bar, a list of stores that can be shown or hidden, a map with
 * one marker per store, and a modal bottom sheet with the selected store's details. StoreScreen
 * collects the view model's state and one-off events, wraps the content in the bottom sheet, and
 * passes the sheet state and its coroutine scope down so ScreenContent and Map can expand the
 * sheet after a list row or marker is tapped. A selection goes to the view model, whose
 * state.store then decides what the sheet shows. ScreenContent and Map share one
 * CameraPositionState, so list taps, the location button and the map's first load all move the
 * same camera.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

import android.Manifest
import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.norbeto.R
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.presentation.components.ModalBottomSheet
import com.norbeto.presentation.components.SearchBar
import com.norbeto.presentation.components.dialog.CustomDialog
import com.norbeto.presentation.components.mapToViewModel
import com.norbeto.presentation.theme.AppTheme
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography
import app.config.DisposableLifecycleEffect
import com.norbeto.utils.bitmapDescriptor
import com.norbeto.utils.hasLocationPermission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Entry composable for the store tab; the view model comes from Hilt unless one is passed in,
 * which lets callers supply their own instance.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
fun StoreScreen(model: StoreViewModel = hiltViewModel()) {
    // Forwards each lifecycle resume to the view model, so the model can refresh when the user
    // comes back to this screen.
    DisposableLifecycleEffect(
        onResume = model::onLifeCycleResume
    )
    // State is collected with the lifecycle, so collection stops while the screen is in the
    // background and starts again on resume.
    val state by model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Held in remember so the same LatLng instance lives across recompositions; it is both the
    // initial camera target and the position of the fixed white pin on the map.
    val amsterdamCenter by remember { mutableStateOf(LatLng(51.9934992, 4.3873481)) }
    // Asks for both fine and coarse location together; the request is only launched from the
    // location button when the permission is not yet held.
    val permissionState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    )

    // A constant key starts this collector once per composition entry. collectLatest cancels the
    // handling of an event that is still running when a newer one arrives.
    LaunchedEffect(null) {
        model.events.collectLatest {
            showEvent(context, it)
        }
    }

    // The sheet content is built from state.store, so the sheet is empty until the view model has
    // a selected store; skipHalfExpanded means the sheet is either fully open or hidden.
    ModalBottomSheet(
        modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
        skipHalfExpanded = true,
        sheetContent = { _, _ ->
            state.store?.let {
                // Converts the raw store into the model the sheet layout reads, using the context
                // for its conversion.
                val viewModel = context.mapToViewModel(it)
                // Tapping More first loads the admin id for that store and then emits the
                // navigation event, so the admin id is requested before navigation starts.
                RetailStoreModalBottomSheet(
                    swapStore = viewModel,
                    onMoreClick = {
                        model.loadAdminId(it)
                        model.emit(StoreEvent.StoreMoreOptionNavigation)
                    },
                    onRouteClicked = { lat, lng ->
                        model.onStoreRouteClicked(lat, lng)
                    },
                )
            }
        }
    ) { coroutineScope, bottomSheetState ->
        GenericErrorDialog(
            showError = state.error,
            onGenericErrorRetry = { model.onGenericErrorRetry() },
            onGenericErrorCancel = { model.onGenericErrorCancel() }
        )
        AppTheme(false) {
            Scaffold(
                content = {
                    ScreenContent(
                        model = model,
                        coroutineScope = coroutineScope,
                        state = bottomSheetState,
                        amsterdamCenter,
                        permissionState = permissionState,
                    )
                }
            )
        }
    }
}

/**
 * Holds the search bar, the store list and the map in one column; the bottom sheet state and scope
 * come from StoreScreen so taps here can open the sheet.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class, ExperimentalComposeUiApi::class)
private fun ScreenContent(
    model: StoreViewModel,
    coroutineScope: CoroutineScope,
    state: ModalBottomSheetState,
    amsterdamCenter: LatLng,
    permissionState: MultiplePermissionsState
) {
    // Collects the same state flow as StoreScreen; this composable reads query, list visibility,
    // store lists and markers from it.
    val viewState by model.state.collectAsStateWithLifecycle()
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // Created here rather than in Map so the list's tap handler can move the same camera the map
    // displays.
    val cameraPositionState: CameraPositionState = rememberCameraPositionState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                colorResource(id = R.color.white)
            )
            .wrapContentSize(Alignment.Center),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The search bar reports query edits, list visibility changes and clearing straight to the
        // view model, which then updates query and isStoreListVisible.
        SearchBar(viewState.query, model::performQuery, model::updateStoreListVisibility, model::onSearchClear)

        AnimatedVisibility(visible = viewState.isStoreListVisible) {
            // Search matches take priority; when matchedResult is null or empty the full storeList
            // is shown instead. For example, a query with no hits shows every store rather than an
            // empty list.
            viewState.let { currentState ->
                val stores =
                    if (currentState.matchedResult.isNullOrEmpty()) currentState.storeList else currentState.matchedResult
                // Nothing is drawn when both lists are null.
                stores?.let {
                    StoreList(
                        stores = it,
                        onStoreClick = { store ->
                            focusManager.clearFocus()
                            softwareKeyboardController?.hide()

                            model.loadAdminId(storeId = store.id)
                            model.onMapMarkerClick(locationId = store.id)

                            coroutineScope.launch {
                                // Sheet expansion and camera movement run in separate coroutines,
                                // so each animation runs without waiting for the other to finish.
                                state.animateTo(ModalBottomSheetValue.Expanded)
                            }
                            coroutineScope.launch {
                                // A missing coordinate falls back to 0.0, so a store with no
                                // latitude or longitude moves the camera to 0,0.
                                val location = LatLng(store.latitude ?: 0.0, store.longitude ?: 0.0)
                                // Before this, the tap hides the keyboard, loads the admin id and
                                // marks the store as selected through onMapMarkerClick, the same
                                // call a map marker tap makes.
                                cameraPositionState.centerOnLocation(location)
                            }
                        },
                    )
                }
            }
        }

        // Receives the shared camera, the sheet controls and the marker click callback; markers
        // come from retailStoreList, which is separate from the list used by StoreList.
        Map(
            amsterdamCenter,
            viewState.retailStoreList,
            coroutineScope,
            state,
            cameraPositionState,
            model::onMapMarkerClick,
            onMyLocationClick = {
                if (context.hasLocationPermission()) {
                    // With permission already held, the button animates the camera back to the
                    // fixed center point rather than launching a permission request.
                    coroutineScope.launch {
                        cameraPositionState.centerOnLocation(amsterdamCenter)
                    }
                } else {
                    // Request permission
                    permissionState.launchMultiplePermissionRequest()
                }
            }
        )
    }
}

/**
 * Sheet body: the store name, one row per day with its opening hours, a route link and a More
 * link.
 */
@Composable
private fun RetailStoreModalBottomSheet(
    swapStore: StoreInfoBottomSheetModel,
    onMoreClick: (storeId: String) -> Unit,
    onRouteClicked: (latitude: Double, longitude: Double) -> Unit,
) {
    // A lazy column, so the number of opening-hour rows decides how tall the content is.
    LazyColumn(
        modifier = Modifier
            .padding(top = 24.dp)
    ) {
        item {
            Text(
                text = swapStore.name ?: "",
                style = appTypography.h6.copy(fontWeight = FontWeight.Bold)
            )
        }
        // Rows are keyed by position, so each day keeps its key as long as the list order does not
        // change.
        itemsIndexed(
            items = swapStore.daysWithOpeningHours,
            key = { index, _ -> index }
        ) { _, item ->
            Text(
                text = "${item.day} ${item.openingHours}",
                style = appTypography.subtitle1
            )
        }
        item {
            // Missing coordinates fall back to 0.0 before being passed to the route callback.
            RouteTextWithTrailingIcon {
                onRouteClicked(swapStore.latitude ?: 0.0, swapStore.longitude ?: 0.0)
            }
            // The More link does nothing when the store id is null, because let only calls
            // onMoreClick with a non-null id.
            Text(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .clickable { swapStore.id?.let(onMoreClick) },
                text = stringResource(id = R.string.button_more),
                style = appTypography.subtitle1.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}

/**
 * A route label followed by an arrow icon; the whole row is the click target.
 */
@Composable
internal fun RouteTextWithTrailingIcon(onRouteClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .clickable(onClick = onRouteClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.button_route),
            style = appTypography.subtitle1.copy(fontWeight = FontWeight.Bold)
        )
        // Tint Unspecified keeps the drawable's own colours, and the empty content description
        // gives the icon no spoken label.
        Icon(
            modifier = Modifier
                .padding(start = 16.dp),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_button_arrow),
            contentDescription = "",
            tint = Color.Unspecified,
        )
    }
}

/**
 * Draws the map with a fixed center pin and one marker per store, a bottom-end action button, and
 * a spinner shown until the map reports that it has loaded.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun Map(
    center: LatLng,
    markers: List<RetailStoreMapViewModel>?,
    coroutineScope: CoroutineScope,
    state: ModalBottomSheetState,
    cameraPositionState: CameraPositionState,
    onMarkerClick: (storeId: String) -> Unit,
    onMyLocationClick: () -> Unit,
) {
    // Set only by onMapLoaded and never reset, so the spinner disappears once and does not come
    // back while this composable stays in the composition.
    var isMapLoaded by remember { mutableStateOf(false) }
    // Observing and controlling the camera's state can be done with a CameraPositionState
    LaunchedEffect(isMapLoaded) {
        // Keyed on isMapLoaded, so this runs on first composition and again when loading finishes;
        // the camera is centered on the fixed point twice.
        cameraPositionState.centerOnLocation(center)
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        // Zoom buttons are turned off, so zooming is done by gestures or by the animated camera
        // moves in this file.
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            uiSettings = MapUiSettings(zoomControlsEnabled = false),
            onMapLoaded = {
                isMapLoaded = true
            }
        ) {
            // The fixed center point gets its own marker with no tag and no click handler.
            Marker(
                state = MarkerState(position = center),
                icon = LocalContext.current.bitmapDescriptor(R.drawable.ic_marker_white_pin),
            )

            // Open stores get the open icon and closed stores the closed icon; the store id is
            // stored as the marker tag so the click handler can read it back.
            markers?.let { retailStores ->

                retailStores.forEach { retailStore ->
                    val isOpen = retailStore.open
                    // Coordinates fall back to 0.0, so a store with a missing coordinate is drawn
                    // on the line of 0 latitude or 0 longitude.
                    StoreMarker(
                        position = LatLng(
                            retailStore.latitude ?: 0.0,
                            retailStore.longitude ?: 0.0
                        ),
                        icon = if (isOpen) {
                            LocalContext.current.bitmapDescriptor(R.drawable.ic_marker_retail_store_open)
                        } else {
                            LocalContext.current.bitmapDescriptor(R.drawable.ic_marker_retail_store_closed)
                        },
                        tag = retailStore.id,
                        onMarkerClick = { marker ->
                            val storeId = marker.tag as? String

                            storeId?.let {
                                // Only runs when the tag is a String; a marker with any other tag
                                // does nothing here.
                                onMarkerClick(storeId)
                                // The handler returns true in every case, which tells the map the
                                // click was consumed, so its default marker click behaviour does
                                // not run.
                                coroutineScope.launch {
                                    state.animateTo(ModalBottomSheetValue.Expanded)
                                }
                            }
                            true
                        }
                    )
                }
            }
        }

        // A white floating button in the bottom-end corner that calls onMyLocationClick, which
        // either recenters the camera or asks for location permission.
        FloatingActionButton(modifier = Modifier
            .padding(24.dp)
            .align(Alignment.BottomEnd),
            onClick = { onMyLocationClick() },
            backgroundColor = Palette.white) {
        }

        // The if removes this node once the map has loaded, so the fadeOut exit animation does not
        // get a chance to play.
        if (!isMapLoaded) {
            AnimatedVisibility(
                modifier = Modifier
                    .align(Alignment.Center),
                visible = !isMapLoaded,
                enter = EnterTransition.None,
                exit = fadeOut()
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/**
 * Animates to the given point at zoom level 15 over 1500 ms; it suspends until the animation ends,
 * so callers run it inside a coroutine.
 */
internal suspend fun CameraPositionState.centerOnLocation(location: LatLng) =
    animate(
        update = CameraUpdateFactory.newLatLngZoom(location, 15f),
        durationMs = 1500
    )

/**
 * A thin wrapper over the maps Marker that passes the position, icon, tag and click handler
 * through.
 */
@Composable
fun StoreMarker(
    position: LatLng,
    icon: BitmapDescriptor?,
    tag: Any?,
    onMarkerClick: (Marker) -> Boolean
) {
    Marker(
        state = MarkerState(position = position),
        icon = icon,
        tag = tag,
        onClick = onMarkerClick
    )
}

/**
 * Fills the space it is given; each row passes its store to onStoreClick.
 */
@Composable
private fun StoreList(
    stores: List<Store>,
    onStoreClick: (store: Store) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Keyed by index, so a changed query that reorders the stores also changes which row each
        // key belongs to.
        itemsIndexed(
            items = stores,
            key = { index, _ -> index }
        ) { _, item ->
            StoreListItem(
                store = item,
                onStoreClick = onStoreClick
            )
        }
    }
}

/**
 * The whole row is clickable and shows the store name in bold above a one-dp divider; a null name
 * shows as an empty string.
 */
@Composable
internal fun StoreListItem(store: Store, onStoreClick: (store: Store) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onStoreClick(store) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        store?.let {
            Text(
                modifier = Modifier.padding(16.dp),
                text = store.name ?: "",
                style = appTypography.subtitle1.copy(fontWeight = FontWeight.Bold)
            )

            Divider(
                modifier = Modifier
                    .fillMaxWidth(),
                color = Palette.blueGray,
                thickness = 1.dp
            )
        }
    }
}

/**
 * The dialog is only composed while showError is true; the view model decides when that flag is
 * cleared.
 */
@Composable
fun GenericErrorDialog(
    showError: Boolean,
    onGenericErrorRetry: () -> Unit,
    onGenericErrorCancel: () -> Unit
) {
    if (showError) {
        // Dismissing the dialog and pressing cancel both call onGenericErrorCancel, so both close
        // it the same way, while retry calls onGenericErrorRetry.
        CustomDialog.Action(
            onDismissRequest = onGenericErrorCancel,
            title = stringResource(id = R.string.cancel_swap_error_title),
            description = stringResource(id = R.string.create_key_request_generic_error),
            onClickPositive = onGenericErrorRetry,
            positiveText = stringResource(id = R.string.button_retry),
            onClickNegative = onGenericErrorCancel,
            negativeText = stringResource(id = R.string.alert_cancel),
            isNewColors = true,
            isNewContentColors = true,
            isNewBorderColor = true,
            roundedCornerShape = RoundedCornerShape(40.dp)
        )
    }
}

/**
 * Preview of one row with the Dutch locale and a sample name.
 */
@Preview(locale = "nl")
@Composable
private fun StoreListItemPreview() {
    StoreListItem(store = Store(name = "Lorem Ipsum A")) {
        // Empty
    }
}

/**
 * Preview of a two-item list with the Dutch locale.
 */
@Preview(locale = "nl")
@Composable
private fun StoreListPreview() {
    StoreList(
        stores = listOf(
            Store(name = "Lorem Ipsum A"),
            Store(name = "Lorem Ipsum B"),
        ),
        onStoreClick = {
            // Empty
        }
    )
}
