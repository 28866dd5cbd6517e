/*
 * Base for map screens: it loads a Google map asynchronously, then finds the user's location
 * behind a fine-location permission request, moving the camera and tinting a subclass-supplied GPS
 * button to match. initMap must run before anything touches map, since map is assigned only in
 * onMapReady. goToMyLocationWithPermission reuses a fix younger than ten minutes, otherwise reads
 * the network provider's cached location, and otherwise registers a one-shot listener stored so a
 * later request or onDestroy can unregister it. When the subclass asks for it, a toolbar search
 * menu is inflated and its events forwarded to overridable hooks.
 */
package com.norbeto.ui.base

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.norbeto.R
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.utils.drawable
import com.norbeto.utils.navigateToSettings
import com.norbeto.utils.showDialog

abstract class BaseMapsActivity : BaseMenuActivity(), OnMapReadyCallback {

    /**
     * Last fix seen, from the provider cache or the listener; null until one arrives. Its age
     * gates the reuse shortcut and its presence decides the button colour.
     */
    protected var currentLocation: Location? = null

    /**
     * Assigned only in onMapReady; both navigation methods and updateLocationIcon throw
     * UninitializedPropertyAccessException if called earlier.
     */
    lateinit var map: GoogleMap

    private var searchItem: MenuItem? = null
    /**
     * Listener from the latest location request, kept so a new request can drop the previous one
     * and onDestroy can unregister it.
     */
    private var locationListener: LocationListener? = null
    /**
     * Lets the camera jump to the user's location once per activity instance; later fixes leave
     * the camera where the user moved it.
     */
    private var moveCameraToUserLocation = true

    open fun initMap() {
        getSupportMapFragment().getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap

        // Hides the map's own location button; subclasses supply theirs through locationButton.
        map.uiSettings.isMyLocationButtonEnabled = false
    }

    /**
     * Default implementation, override it if needed
     */
    open fun onNavigatingToLocation(latLng: LatLng) {
        // LatLng compares by value, so the move is skipped only when the camera already centres on
        // that exact point.
        if (latLng != map.cameraPosition.target) {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_CLOSE)
            map.moveCamera(cameraUpdate)
        }
    }

    open fun onNavigatingToUserLocation(latLng: LatLng) {
        // Unlike onNavigatingToLocation this is gated by moveCameraToUserLocation, so only the
        // first user fix moves the camera.
        if (moveCameraToUserLocation && latLng != map.cameraPosition.target) {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_CLOSE)
            map.moveCamera(cameraUpdate)
            // Cleared only after an actual move; if the camera already sat on the point the flag
            // stays true for the next fix.
            moveCameraToUserLocation = false
        }
    }

    /**
     * Does nothing when the subclass returns no button. Blue means permission granted and a
     * location known; grey covers missing permission or no fix yet.
     */
    open fun updateLocationIcon() {
        val button = locationButton()
        if (button != null) {
            val granted = (
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                )
            // The location layer follows the permission check, since enabling it without the
            // permission throws a SecurityException.
            map.isMyLocationEnabled = granted
            button.setImageDrawable(
                if (granted && currentLocation != null)
                    drawable(R.drawable.ic_gps, R.color.bright_sky_blue)
                else
                    drawable(R.drawable.ic_gps, R.color.brownish_grey)
            )
        }
    }

    /**
     * moveCamera = false refreshes the location and icon without moving the camera;
     * isLocationButtonClicked only decides whether a permanent denial shows the settings dialog.
     */
    protected fun goToMyLocationWithPermission(
        moveCamera: Boolean = true,
        isLocationButtonClicked: Boolean = false
    ) {
        // location was already retrieved and still relevant
        currentLocation?.let { location ->
            if (location.time > System.currentTimeMillis() - 10 * 60 * 1000 && moveCamera) { // last 10 minutes
                // Uses onNavigatingToLocation, so the once-only flag does not block this move.
                onNavigatingToLocation(LatLng(location.latitude, location.longitude))
                return
            }
        }

        // Dexter prompts if needed and reports the outcome through the listener below; nothing
        // after check() runs synchronously with the result.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        if (ContextCompat.checkSelfPermission(
                                this@BaseMapsActivity,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {

                            val locationManager =
                                getSystemService(Context.LOCATION_SERVICE) as LocationManager

                            // Overwrites any older fix, and may set null when the provider has no
                            // cached location.
                            currentLocation =
                                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                            // With moveCamera false a cached fix is not used here, so updates are
                            // still requested.
                            if (currentLocation != null && moveCamera) {
                                onNavigatingToUserLocation(
                                    LatLng(
                                        currentLocation!!.latitude,
                                        currentLocation!!.longitude
                                    )
                                )
                                updateLocationIcon()
                            } else {
                                // Drops the previous request's listener so repeated calls do not
                                // stack listeners.
                                locationListener?.let { locationManager.removeUpdates(it) }
                                // Minimum 400 ms between updates and 1000 m of movement; the
                                // listener unregisters itself after its first fix, so in practice
                                // it is one-shot.
                                locationManager.requestLocationUpdates(
                                    LocationManager.NETWORK_PROVIDER,
                                    400,
                                    1000.0f,
                                    object : LocationListener {
                                        override fun onLocationChanged(location: Location) {
                                            currentLocation = location

                                            if (moveCamera) {
                                                onNavigatingToUserLocation(
                                                    LatLng(
                                                        location.latitude,
                                                        location.longitude
                                                    )
                                                )
                                            }

                                            locationManager.removeUpdates(this)
                                            updateLocationIcon()
                                        }

                                        // Only refreshes currentLocation; the camera and icon stay
                                        // unchanged until a fix arrives.
                                        override fun onProviderEnabled(provider: String) {
                                            if (ContextCompat.checkSelfPermission(
                                                    this@BaseMapsActivity,
                                                    Manifest.permission.ACCESS_FINE_LOCATION
                                                ) == PackageManager.PERMISSION_GRANTED
                                            ) {
                                                currentLocation =
                                                    locationManager.getLastKnownLocation(provider)
                                            }
                                        }

                                        // Moves to the class's fixed fallback coordinates through
                                        // onNavigatingToLocation, which the once-only flag does
                                        // not restrict.
                                        override fun onProviderDisabled(provider: String) {
                                            if (moveCamera) {
                                                onNavigatingToLocation(
                                                    LatLng(
                                                        LAT_NO_LOCATION,
                                                        LONG_NO_LOCATION
                                                    )
                                                )
                                            }
                                            updateLocationIcon()
                                        }
                                    }.also { locationListener = it })
                            }
                            // Runs whenever permission is granted, before any asynchronous fix
                            // arrives and whether or not a location was found.
                            onLocationPermissionGranted()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest,
                        token: PermissionToken
                    ) {
                        // Continues straight to the system prompt without showing a custom
                        // rationale.
                        token.continuePermissionRequest()
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        updateLocationIcon()
                        // show permission pop up if the location button is clicked AND the permission is permanently denied
                        if (response.isPermanentlyDenied && isLocationButtonClicked) {
                            // The settings button opens app settings; cancel and dismiss do
                            // nothing.
                            this@BaseMapsActivity.showDialog(
                                title = getString(R.string.no_location_permission_alert_title),
                                message = getString(R.string.no_location_permission_alert_message),
                                positiveBtn = getString(R.string.no_location_permission_alert_settings_button),
                                negativeBtn = getString(R.string.no_location_permission_alert_cancel_button),
                                positiveListener = { _: DialogInterface, _: Int ->
                                    this@BaseMapsActivity.navigateToSettings()
                                },
                                negativeListener = { _: DialogInterface, _: Int -> },
                                onDismissListener = { _: DialogInterface -> }
                            )
                        }
                    }
                }).check()
    }

    /**
     * The listener captures this activity, so it is unregistered here to stop updates reaching a
     * destroyed screen.
     */
    override fun onDestroy() {
        locationListener?.let {
            (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(it)
        }
        locationListener = null
        super.onDestroy()
    }

    open fun onLocationPermissionGranted() {}

    /**
     * May return null, in which case updateLocationIcon skips the icon and location layer.
     */
    abstract fun locationButton(): FloatingActionButton?

    // =============================================================================================
    // Search
    // =============================================================================================

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // When false, the map menu is not inflated and the base menu applies.
        if (showToolbarSearch()) {
            menuInflater.inflate(R.menu.menu_map, menu)

            searchItem = menu.findItem(R.id.mapMenuSearchItem)
            // The non-null cast requires menu_map to contain a SearchView action view on this
            // item; otherwise inflation here throws.
            val searchView = searchItem?.actionView as SearchView
            searchView.queryHint = getString(R.string.search_bar_title)
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submission to default handling; only text changes reach
                // the hook.
                override fun onQueryTextSubmit(query: String?): Boolean = false
                override fun onQueryTextChange(newText: String?): Boolean {
                    if (newText != null) onSearchQueryTextChange(newText)
                    return false
                }
            })

            searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                // Returning true allows the expand or collapse to proceed.
                override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
                    onSearchMenuActionExpand()
                    return true
                }

                override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                    onSearchMenuActionCollapse()
                    return true
                }
            })

            val menuItem = menu.findItem(R.id.mapMenuSlidingLayerItem)
            if (menuItem != null) {
                // Reuses the base menu's drawable as this item's icon.
                menuItem.icon = materialMenuDrawable
            }

            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    open fun onSearchMenuActionExpand() {}
    open fun onSearchMenuActionCollapse() {}
    open fun onSearchQueryTextChange(query: String) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The base result is ignored and every item reports as handled; the sliding layout toggles
        // only when the search toolbar is shown.
        super.onOptionsItemSelected(item)
        if (showToolbarSearch()) {
            if (item.itemId == R.id.mapMenuSlidingLayerItem) {
                toggleSlidingLayout()
            }
        }
        return true
    }

    /**
     * No effect before onCreateOptionsMenu has found the search item.
     */
    open fun collapseSearchMenuAction() {
        searchItem?.collapseActionView()
    }

    abstract fun showToolbarSearch(): Boolean
    abstract fun getSupportMapFragment(): SupportMapFragment

    /**
     * The fallback coordinates are used only when the location provider is disabled; ZOOM_CLOSE is
     * public so subclasses can match the zoom.
     */
    companion object {
        private const val LAT_NO_LOCATION = 51.9934992
        private const val LONG_NO_LOCATION = 4.3873481

        const val ZOOM_CLOSE = 17f
    }
}
