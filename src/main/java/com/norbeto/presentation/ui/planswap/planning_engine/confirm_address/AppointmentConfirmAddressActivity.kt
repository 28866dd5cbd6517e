/*
 * Shows the user's address on a non-interactive map and lets them continue to the time picker only
 * when the address lies inside the service area. onCreate inflates the binding and wires the
 * continue and back buttons. It then collects the view model's state and redraws the address text,
 * marker, error card, loader and error banner on each emission. A separate navigation flow from
 * the view model opens the time picker. The map fragment is asked for its map once on create with
 * no location, and again for every state that carries one, which moves the camera there.
 */
package com.norbeto.presentation.ui.planswap.planning_engine.confirm_address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.norbeto.R
import com.norbeto.data.models.Location
import com.norbeto.databinding.ActivityAppointmentConfirmAddressBinding
import com.norbeto.presentation.ui.planswap.planning_engine.time_picker.AppointmentTimePickerActivity
import com.norbeto.utils.setLoaderState
import com.norbeto.utils.collect
import com.norbeto.utils.hide
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppointmentConfirmAddressActivity : Hilt_AppointmentConfirmAddressActivity() {

    private val viewModel: AppointmentConfirmAddressViewModel by viewModels()
    private lateinit var binding: ActivityAppointmentConfirmAddressBinding
    private var googleMap: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppointmentConfirmAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupView()
        setupToolbar()
        setupMaps()
        observeState()
        viewModel.navigateToSwapBlocksActivity.collect(this) {
            AppointmentTimePickerActivity.start(this)
        }
    }

    private fun setupView() {
        // Continue stays disabled until a state reports the address as inside the area, since the
        // button is enabled only when isInsideServiceArea is exactly true.
        binding.continueButton.isEnabled = false
        binding.continueButton.setOnClickListener {
            viewModel.onContinueClicked()
        }
    }

    private fun setupToolbar() = with(binding.confirmAddressToolbarLayout) {
        setSupportActionBar(toolbar)
        toolbarTitleTv.text = getString(R.string.appointment_confirm_address_title)
        backBtn.setOnClickListener {
            viewModel.logLocationConfirmationBack()
            finish()
        }
    }

    private fun observeState() = collect(viewModel.state, this) { state ->
        updateViewWithIsInsideServiceArea(state.isInsideServiceArea)
        state.location.let { location ->
            if (location != null) {
                updateViewWithAddress(location)
                setupMaps(location)
            }
        }

        setLoaderState(state.loading, binding.loader.root)
        observeErrorState(state.error)
    }

    private fun updateViewWithIsInsideServiceArea(isInsideServiceArea: Boolean?) {
        // Both null (not yet known) and true hide the card, so only an explicit false shows the
        // out-of-area error.
        binding.errorCard.isVisible = when (isInsideServiceArea) {
            false -> true
            else -> false
        }
        binding.mapMarker.setImageDrawable(
            ContextCompat.getDrawable(this, if (isInsideServiceArea == true) R.drawable.ic_marker_white_pin else R.drawable.ic_marker_white_grey)
        )
        // Null is treated like false here: the marker is grey and continue stays disabled.
        binding.continueButton.isEnabled = isInsideServiceArea == true
    }

    private fun updateViewWithAddress(location: Location) {
        binding.streetHouseNumberText.text =
            listOf(location.street, location.houseNumber, location.houseNumberSuffix).joinToString(" ")
        binding.postalCodeCityCountryText.text =
            listOf(location.zipCode, location.city, location.country).filter { it.isNotBlank() }.joinToString(", ")
    }

    private fun observeErrorState(error: Int?) {
        if (error != null) {
            // The banner's dismiss action is handed viewModel::hideError, so clearing the error
            // goes through the view model rather than only hiding the view.
            binding.confirmAddressError.show(getString(error), viewModel::hideError)
        } else {
            binding.confirmAddressError.hide()
        }
    }

    /**
     * The onCreate call passes no location and only configures the map. The cast throws if the
     * fragment in binding.map is not a SupportMapFragment.
     */
    private fun setupMaps(location: Location? = null) =
        (supportFragmentManager.findFragmentById(binding.map.id) as SupportMapFragment).getMapAsync { map ->
            googleMap = map
            map.uiSettings?.setAllGesturesEnabled(false)
            googleMap?.isMyLocationEnabled = false
            if (location != null) {
                // CAMERA_ZOOM is 17, and moveCamera jumps there without animation.
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location.latLng, CAMERA_ZOOM)
                googleMap?.moveCamera(cameraUpdate)
            }
        }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from the time picker logs the screen view again.
        viewModel.logScreenView()
    }

    companion object {
        private const val CAMERA_ZOOM = 17f

        fun start(context: Context) {
            context.startActivity(Intent(context, AppointmentConfirmAddressActivity::class.java))
        }
    }
}
