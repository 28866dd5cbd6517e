/*
 * Base class for map screens that centres a Google map on the device's location. A subclass
 * supplies the map fragment and an optional location button and calls initMap; onMapReady then
 * stores the map. Because map is lateinit, onNavigatingToLocation and updateLocationIcon must not
 * run before onMapReady. goToMyLocationWithPermission uses a cached fix if it is under ten minutes
 * old. Otherwise it asks for fine location permission through Dexter, reads the last known
 * location, or registers a one-shot network listener. That pending listener is kept in fields so a
 * newer request or onDestroy can unregister it.
 */
package com.norbeto.ui.base

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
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
import com.norbeto.utils.drawable
import com.norbeto.utils.navigateToSettings
import com.norbeto.utils.showDialog

abstract class BaseMapsFragment : Fragment(), OnMapReadyCallback {
    /**
     * Zoom passed to newLatLngZoom by onNavigatingToLocation. Both levels are protected, so
     * subclasses can use them for their own camera moves.
     */
    protected val ZOOM_LVL = 13f
    protected val ZOOM_CLOSE = 17f
    /**
     * Assigned only in onMapReady. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var map: GoogleMap

    /**
     * initMap calls getMapAsync on this fragment, so it must already be in the subclass layout.
     */
    abstract fun getSupportMapFragment(): SupportMapFragment
    /**
     * Nullable. When it returns null, updateLocationIcon still toggles the map's location layer
     * but sets no icon.
     */
    abstract fun getMyLocationButton(): FloatingActionButton?

    private var currentLocation: Location? = null
    /**
     * At most one outstanding location request is tracked here. Both fields are set together and
     * cleared together.
     */
    private var pendingLocationManager: LocationManager? = null
    private var pendingLocationListener: LocationListener? = null

    override fun onDestroy() {
        // Unregisters a listener still waiting for a fix, so it cannot move the camera after the
        // fragment is gone.
        pendingLocationListener?.let { pendingLocationManager?.removeUpdates(it) }
        pendingLocationListener = null
        pendingLocationManager = null
        super.onDestroy()
    }

    @CallSuper
    open fun initMap() {
        // This fragment is the callback, so onMapReady runs later, once the map is loaded.
        getSupportMapFragment().getMapAsync(this)
    }

    @CallSuper
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Hides the map's built-in button, since the button from getMyLocationButton is used
        // instead.
        map.uiSettings.isMyLocationButtonEnabled = false
    }

    open fun onNavigatingToLocation(latLng: LatLng) {
        // Always uses ZOOM_LVL (13), whatever zoom the user had.
        val update = CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LVL)
        map.moveCamera(update)
    }

    @CallSuper
    open fun updateLocationIcon() {
        // Does nothing while the fragment has no activity.
        activity?.let { activity ->
            val hasPermission = ContextCompat.checkSelfPermission(activity, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            // Shows the blue-dot layer only when permission is held.
            map.isMyLocationEnabled = hasPermission

            // The same GPS icon is tinted blue when permission is granted and grey when it is not.
            val icon = if (hasPermission) {
                activity.drawable(R.drawable.ic_gps, R.color.bright_sky_blue)
            } else {
                activity.drawable(R.drawable.ic_gps, R.color.brownish_grey)
            }
            getMyLocationButton()?.setImageDrawable(icon)
        }
    }

    @CallSuper
    @SuppressLint("CheckResult")
    fun goToMyLocationWithPermission(isLocationButtonClicked: Boolean = false) {
        // A local copy allows the smart cast to non-null in the check below.
        val cachedLocation = currentLocation
        // 10 * 60 * 1000 = 600000 ms. A fix taken 5 minutes ago has a time above this bound and is
        // reused without any permission check.
        val tenMinutesAgo = System.currentTimeMillis() - 10 * 60 * 1000
        if (cachedLocation != null && cachedLocation.time > tenMinutesAgo) {
            onNavigatingToLocation(LatLng(cachedLocation.latitude, cachedLocation.longitude))
        } else {
            Dexter.withActivity(activity)
                .withPermission(ACCESS_FINE_LOCATION)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        // Refreshes the icon, since the grant may have just happened.
                        updateLocationIcon()
                        activity?.let { activity ->
                            if (ContextCompat.checkSelfPermission(activity, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                                // Picks a provider with an empty Criteria, whether or not it is
                                // enabled. A null result is turned into an empty string by
                                // orEmpty.
                                val provider: String = locationManager.getBestProvider(Criteria(), false).orEmpty()
                                // Overwrites the cache, possibly with null. A null means the
                                // listener path below is taken.
                                currentLocation = locationManager.getLastKnownLocation(provider)
                                currentLocation?.let {
                                    onNavigatingToLocation(LatLng(it.latitude, it.longitude))
                                } ?: run {
                                    // Cancels any earlier pending listener, so repeated clicks do
                                    // not stack requests.
                                    pendingLocationListener?.let { pendingLocationManager?.removeUpdates(it) }
                                    val locationListener = object : LocationListener {
                                        override fun onLocationChanged(location: Location) {
                                            currentLocation = location
                                            onNavigatingToLocation(LatLng(location.latitude, location.longitude))
                                            // Makes the listener one-shot: it unregisters itself
                                            // after the first fix.
                                            locationManager.removeUpdates(this)
                                            // Identity check: clears the fields only if no newer
                                            // listener has replaced this one.
                                            if (pendingLocationListener === this) {
                                                pendingLocationListener = null
                                                pendingLocationManager = null
                                            }
                                        }
                                    }
                                    pendingLocationManager = locationManager
                                    pendingLocationListener = locationListener
                                    // Always listens on NETWORK_PROVIDER, not the provider chosen
                                    // above, with a minimum of 400 ms and 1000 m between updates.
                                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 400, 1000f, locationListener)
                                }
                            }
                        }
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        updateLocationIcon()
                        // The settings dialog appears only for a permanent denial triggered by the
                        // button. Automatic calls fail silently apart from the icon update.
                        if (response.isPermanentlyDenied && isLocationButtonClicked) {
                            // check for permanent denial of permission
                            activity?.let { activity ->
                                activity.showDialog(
                                    title = getString(R.string.no_location_permission_alert_title),
                                    message = getString(R.string.no_location_permission_alert_message),
                                    positiveBtn = getString(R.string.no_location_permission_alert_settings_button),
                                    negativeBtn = getString(R.string.no_location_permission_alert_cancel_button),
                                    positiveListener = { _, _ ->
                                        // navigate user to app settings
                                        this@BaseMapsFragment.activity?.navigateToSettings()
                                    },
                                    negativeListener = { _, _ -> }) { }
                            }
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
                        // Continues the system request without showing a custom rationale.
                        token.continuePermissionRequest()
                    }
                }).check()
        }
    }
}
