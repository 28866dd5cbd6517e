/*
 * Base activity for map screens. Once the subclass's map fragment delivers a GoogleMap, it tracks
 * the user's position, moves the camera to it and colours a location button, and it can add a
 * collapsible toolbar search. goToMyLocationWithPermission asks for fine location through Dexter.
 * It then uses, in order, a cached fix under ten minutes old, the network provider's last known
 * location, or a one-shot update listener. The map, currentLocation and pendingLocationListener
 * are shared by these callbacks, and onMapReady must have run before anything touches map. Search
 * events go to open hooks that subclasses override.
 */
package com.norbeto.presentation.ui.base

import android.Manifest
import android.annotation.SuppressLint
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
import com.norbeto.utils.ExtensionsUtils
import com.norbeto.utils.drawable

abstract class BaseMapsActivity : BaseActivity(), OnMapReadyCallback {

    /**
     * Set only in onMapReady. Calling updateLocationIcon or the navigation methods before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var map: GoogleMap
    abstract val supportMapFragment: SupportMapFragment
    abstract fun locationButton(): FloatingActionButton?
    protected var currentLocation: Location? = null
    /**
     * Starts true and is cleared after the first automatic move. Later automatic fixes therefore
     * leave the camera where the user put it.
     */
    private var moveCameraToUserLocation = true
    /**
     * The listener currently registered with LocationManager. It is kept so that a new request or
     * onDestroy can unregister it, which prevents stacked registrations.
     */
    private var pendingLocationListener: LocationListener? = null

    /**
     * The callback is asynchronous, so the map exists only once onMapReady has been called.
     */
    open fun initMap() {
        val mapFragment = supportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Hides the built-in my-location button, because the subclass's own FloatingActionButton
        // takes that role.
        map.uiSettings.isMyLocationButtonEnabled = false
    }

    open fun onNavigatingToLocation(latLng: LatLng) {
        // Skips the move when the camera already targets exactly this point; otherwise it
        // recentres at fixed zoom 15.
        if (latLng != map.cameraPosition.target) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        }
    }

    open fun onNavigatingToUserLocation(latLng: LatLng) {
        // Unlike onNavigatingToLocation, this moves the camera at most once per activity instance.
        if (moveCameraToUserLocation && latLng != map.cameraPosition.target) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
            moveCameraToUserLocation = false
        }
    }

    /**
     * Does nothing when the subclass has no button. Otherwise it also syncs the map's my-location
     * layer with the permission, and the icon turns blue only when permission is granted and a
     * location is known.
     */
    open fun updateLocationIcon() {
        locationButton()?.let {
            val hasPermission = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            map.isMyLocationEnabled = hasPermission

            it.setImageDrawable(
                    when {
                        hasPermission && currentLocation != null -> drawable(
                                this,
                                R.drawable.ic_gps,
                                R.color.bright_sky_blue)
                        else -> drawable(this, R.drawable.ic_gps, R.color.brownish_grey)
                    })
        }
    }

    @SuppressLint("MissingPermission")
    protected fun goToMyLocationWithPermission(moveCamera: Boolean = true, isLocationButtonClicked: Boolean = false) {
        val currentLocationLocal = currentLocation
        // 10 * 60 * 1000 = 600,000 ms. A fix taken 5 minutes ago passes the check below, so the
        // camera moves without any permission request.
        val thresholdForUsingCachedLocation = 10 * 60 * 1000 // ten minutes
        // The shortcut applies only when moveCamera is true. Otherwise the permission path always
        // runs, which also refreshes currentLocation.
        if (currentLocationLocal != null && currentLocationLocal.time > System.currentTimeMillis() - thresholdForUsingCachedLocation && moveCamera) {
            onNavigatingToLocation(LatLng(currentLocationLocal.latitude, currentLocationLocal.longitude))
            return
        }
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(object : PermissionListener {
                    @SuppressLint("MissingPermission")
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        // Re-checks the grant before calling LocationManager, whose location calls
                        // require it.
                        if (ContextCompat.checkSelfPermission(this@BaseMapsActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

                            // Reads the network provider only. This may be null when that provider
                            // has no fix yet.
                            currentLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

                            if (currentLocation != null && moveCamera) {
                                // A button tap always recentres. Automatic calls go through the
                                // one-shot path and are ignored after the first move.
                                if (isLocationButtonClicked)
                                    onNavigatingToLocation(LatLng(currentLocation!!.latitude, currentLocation!!.longitude))
                                else
                                    onNavigatingToUserLocation(LatLng(currentLocation!!.latitude, currentLocation!!.longitude))
                                updateLocationIcon()
                            } else {
                                // Reached when there is no last known fix, or when moveCamera is
                                // false. In the second case a listener is registered even if a fix
                                // already exists.
                                val locationListener = object : LocationListener {
                                    override fun onLocationChanged(loc: Location) {
                                        currentLocation = loc

                                        if (moveCamera)
                                            onNavigatingToUserLocation(LatLng(loc.latitude, loc.longitude))

                                        // The listener unregisters itself after the first fix, so
                                        // each request yields one update.
                                        locationManager.removeUpdates(this)
                                        updateLocationIcon()
                                    }

                                    override fun onProviderDisabled(provider: String) {
                                        // Fall back to a fixed default position when the provider is off
                                        if (moveCamera)
                                            onNavigatingToLocation(LatLng(51.9934992, 4.3873481))

                                        updateLocationIcon()
                                    }

                                    override fun onProviderEnabled(provider: String) {
                                        if (ContextCompat.checkSelfPermission(this@BaseMapsActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                                            // Only stores the re-enabled provider's last fix. It
                                            // neither moves the camera nor updates the icon.
                                            currentLocation = locationManager.getLastKnownLocation(provider)
                                    }
                                }

                                // Unregisters any earlier pending listener first, so repeated
                                // calls leave at most one registered.
                                pendingLocationListener?.let { locationManager.removeUpdates(it) }
                                pendingLocationListener = locationListener
                                // Asks for updates at most every 400 ms and only after 1000 m of
                                // movement. In practice the first fix is what matters, because the
                                // listener then removes itself.
                                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 400, 1000f, locationListener)
                            }

                            // Fires once per grant, whether a fix was found or a listener is still
                            // pending.
                            onLocationPermissionGranted()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
                        // Continues the request straight away without showing any rationale UI.
                        token.continuePermissionRequest()
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        updateLocationIcon()

                        // The settings dialog appears only for a permanent denial after a button
                        // tap. Automatic checks just grey out the icon.
                        if (response.isPermanentlyDenied && isLocationButtonClicked) {
                            ExtensionsUtils.showDialog(this@BaseMapsActivity,
                                    getString(R.string.no_location_permission_alert_title),
                                    getString(R.string.no_location_permission_alert_message),
                                    getString(R.string.no_location_permission_alert_settings_button),
                                    getString(R.string.no_location_permission_alert_cancel_button),
                                    DialogInterface.OnClickListener { _, _ ->
                                        ExtensionsUtils.navigateToSettings(this@BaseMapsActivity)
                                    },
                                    DialogInterface.OnClickListener { _, _ ->  },
                                    { })
                        }
                    }
                })
                .check()
    }

    /**
     * Hook for subclasses, run after the location request above; the default is empty.
     */
    open fun onLocationPermissionGranted() {

    }

    override fun onDestroy() {
        // Unregistering here stops LocationManager from calling back into a destroyed activity.
        pendingLocationListener?.let {
            (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(it)
        }
        pendingLocationListener = null
        super.onDestroy()
    }

    //region Custom Collapsable Search

    private var searchItem: MenuItem? = null

    abstract fun showToolbarSearch(): Boolean

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // When false, no menu is inflated and the default behaviour of BaseActivity applies.
        if (showToolbarSearch()) {
            menuInflater.inflate(R.menu.menu_map, menu)
            searchItem = menu.findItem(R.id.mapMenuSearchItem)
            // Requires menu_map to contain mapMenuSearchItem with a SearchView action view. If it
            // is missing, the cast throws.
            val searchView = searchItem?.actionView as SearchView
            searchView.queryHint = getString(R.string.search_bar_title)
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Forwards every non-null change, including an empty string after clearing.
                // Returning false leaves the default SearchView handling in place, as does the
                // submit handler.
                override fun onQueryTextChange(newText: String?): Boolean {
                    newText?.let { onSearchQueryTextChange(it) }
                    return false
                }

                override fun onQueryTextSubmit(query: String?) = false
            })
            searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                // Returning true in both callbacks lets the expand or collapse go ahead after the
                // hook runs.
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    onSearchMenuActionExpand()
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    onSearchMenuActionCollapse()
                    return true
                }
            })
            return true
        }

        return super.onCreateOptionsMenu(menu)
    }

    open fun onSearchQueryTextChange(query: String) {}
    open fun onSearchMenuActionExpand() {}
    open fun onSearchMenuActionCollapse() {}
    /**
     * Does nothing until the options menu has been created with search enabled.
     */
    open fun collapseSearchMenuAction() {
        searchItem?.collapseActionView()
    }

    //endregion
}
