/*
 * Shows a chosen location on a fixed, non-interactive map with its address, and lets the user go
 * on to appointment time selection only when the location lies inside the service area. All input
 * arrives as intent extras written by start and read back through getters on every access.
 * onCreate binds the layout, then sets up the toolbar, the views and the map. The address text is
 * filled only once the map has loaded.
 */
package com.norbeto.presentation.ui.planswap.mapconfirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.norbeto.R
import com.norbeto.data.Issue
import com.norbeto.data.models.Location
import com.norbeto.databinding.ActivityMapConfirmationBinding
import com.norbeto.presentation.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockActivity

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

@AndroidEntryPoint
class MapConfirmationActivity : Hilt_MapConfirmationActivity() {

    private lateinit var binding: ActivityMapConfirmationBinding

    private var googleMap: GoogleMap? = null

    /**
     * Re-read from the intent on each access; a missing extra throws IllegalStateException.
     */
    private val selectedIssues: List<Issue>
        get() =
            intent.getParcelableArrayListExtra("EXTRA_SELECTED_ISSUES") ?: throw IllegalStateException()

    private val location: Location
        get() = intent.getParcelableExtra("EXTRA_LOCATION_FOR_MAP") ?: throw IllegalStateException()

    /**
     * Defaults to false, so without the extra the error card shows and continue stays disabled.
     */
    private val isInsideServiceArea: Boolean
        get() = intent.getBooleanExtra("EXTRA_INSIDE_SERVICE_AREA", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMapConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupViews()
        setupMaps()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setSupportActionBar(toolbar)
            toolbarText.text = getString(R.string.search_swap_location_title)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
            toolbar.setNavigationOnClickListener {
                finish()
            }
        }
    }

    private fun setupViews() {
        binding.apply {

            continueButton.setOnClickListener {
                // Passes the issues and location on; the service-area flag is not forwarded.
                ChooseAppointmentTimeBlockActivity.start(this@MapConfirmationActivity, selectedIssues, location)
            }

            errorCard.isVisible = !isInsideServiceArea

            if (isInsideServiceArea) {
                mapMarker.setImageDrawable(ContextCompat.getDrawable(this@MapConfirmationActivity, R.drawable.ic_marker_white_pin))
            } else {
                mapMarker.setImageDrawable(ContextCompat.getDrawable(this@MapConfirmationActivity, R.drawable.ic_marker_white_grey))
            }

            continueButton.isEnabled = isInsideServiceArea
        }
    }

    private fun setupMaps() {
        // The cast fails if the map container does not hold a SupportMapFragment.
        val fragment = supportFragmentManager.findFragmentById(binding.map.id) as SupportMapFragment
        fragment.getMapAsync { map ->
            googleMap = map
            // With all gestures off the user cannot pan or zoom away from the location.
            map.uiSettings?.setAllGesturesEnabled(false)
            googleMap?.isMyLocationEnabled = false
            zoomToLocation()

            setAddressText()
        }
    }

    private fun zoomToLocation() {
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location.latLng, CAMERA_ZOOM)
        googleMap?.moveCamera(cameraUpdate)
    }

    private fun setAddressText() {
        binding.apply {
            // Joined with a space, e.g. street Main Street and number 5 give Main Street 5.
            streetHouseNumberText.text = listOf(location.street, location.houseNumber).joinToString(" ")
            // Blank parts are skipped: blank zip, city Berlin and country Germany give Berlin,
            // Germany.
            postalCodeCityCountryText.text = listOf(location.zipCode, location.city, location.country)
                .filter { it.isNotBlank() }
                .joinToString(", ")
        }
    }

    /**
     * Calls with a layout id are ignored; the layout is set through the binding root in onCreate.
     */
    override fun setContentView(layoutResID: Int) {
        // do nothing
    }

    companion object {

        private const val CAMERA_ZOOM = 17f

        fun start(context: Context, selectedIssues: List<Issue>, location: Location, isInsideServiceArea: Boolean) {
            val intent = Intent(context, MapConfirmationActivity::class.java).apply {
                // Copied into an ArrayList because the extra requires that type.
                putParcelableArrayListExtra("EXTRA_SELECTED_ISSUES", ArrayList(selectedIssues))
                putExtra("EXTRA_LOCATION_FOR_MAP", location)
                putExtra("EXTRA_INSIDE_SERVICE_AREA", isInsideServiceArea)
            }

            context.startActivity(intent)
        }
    }
}
