/*
 * Shows retail stores as markers on a Google map, with a search list and a bottom info panel for
 * one chosen store. onCreate inflates the layout, asks the presenter for stores and shows a loader
 * until the onRetailStoresListed callback arrives. That callback builds the markers once, then
 * moveMapToStore either opens the store whose id came in the intent or frames the user's location
 * together with the nearest store. Marker taps and search-list picks both move the camera and open
 * the info panel, and a tap on bare map closes it. The markers list and retailStoreId are shared
 * by these paths, and the presenter is attached in onStart and detached in onStop.
 */
package com.norbeto.presentation.ui.retailstore.maps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.norbeto.R
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.databinding.ActivityRetailStoreBinding
import com.norbeto.presentation.ui.base.BaseMapsActivity
import com.norbeto.presentation.ui.retailstore.info.RetailStoreInfoFragment
import com.norbeto.utils.StoreLocationsHelper
import com.norbeto.utils.addFromBottomAnimation
import com.norbeto.utils.backHandler
import com.norbeto.utils.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RetailStoreMapActivity : BaseMapsActivity(), OnMapReadyCallback, RetailStoreMapView,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {

    companion object {
        /**
         * Intent extra key under which the optional store id travels from start or startClear to
         * onCreate.
         */
        private const val EXTRA_RETAIL_STORE_ID = "RetailStoreMapActivity.retail_store_id"
        /**
         * A null retailStoreId means no store is preselected, so moveMapToStore later falls back
         * to framing the nearest store.
         */
        fun start(context: Context, retailStoreId: String? = null) {
            val starter = Intent(context, RetailStoreMapActivity::class.java)
            starter.putExtra(EXTRA_RETAIL_STORE_ID, retailStoreId)
            context.startActivity(starter)
        }

        /**
         * Same as start, but FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
         * instance of this screen in the task instead of stacking another copy on top.
         */
        fun startClear(context: Context, retailStoreId: String? = null) {
            val starter = Intent(context, RetailStoreMapActivity::class.java)
            starter.putExtra(EXTRA_RETAIL_STORE_ID, retailStoreId)
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(starter)
        }
    }

    private lateinit var binding: ActivityRetailStoreBinding
    /**
     * Read once in onCreate and only read afterwards; moveMapToStore compares it against marker
     * tags.
     */
    private var retailStoreId: String? = null

    @Inject
    lateinit var presenter: RetailStoreMapPresenter

    /**
     * Filled only once, in onRetailStoresListed, so an empty list doubles as the sign that markers
     * have not been built yet. Each marker's tag holds its store id.
     */
    private val markers = mutableListOf<Marker>()

    /**
     * Runs when a search result is picked. Setting the text to "" also fires afterTextChanged, so
     * the presenter receives an empty search before the list is hidden.
     */
    private val storesAdapter =
        StoresAdapter { latLng, storeId ->
            this.hideKeyboard()
            binding.searchSwapLocationEditText.setText("")
            binding.searchSwapLocationEditText.clearFocus()
            binding.retailStoreSearchList.visibility = View.GONE
            onNavigatingToLocation(latLng)
            showStoreInfoFragment(storeId)
        } // show the store info fragment instead of opening a new screen

    override val supportMapFragment: SupportMapFragment
        get() = supportFragmentManager.findFragmentById(R.id.retailStoreMap) as SupportMapFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRetailStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Stays null when the activity was started without an id.
        retailStoreId = intent.getStringExtra(EXTRA_RETAIL_STORE_ID)

        with(binding) {
            retailStoreToolbar.toolbarTitleTv.text = getString(R.string.home_button_stores)
            setSupportActionBar(retailStoreToolbar.toolbar)

            // The toolbar back button and system back (through backHandler) take the same path:
            // notify the presenter, then finish.
            retailStoreToolbar.backBtn.setOnClickListener {
                presenter.onBackButton()
                finish()
            }

            backHandler {
                presenter.onBackButton()
                finish()
            }
        }

        with(binding.retailStoreSearchList) {
            adapter = storesAdapter
            // No item animator, so rows do not animate while the list is resubmitted on every
            // keystroke.
            itemAnimator = null
        }

        initMap()

        // Pairs with the loader shown below; onRetailStoresListed hides the loader again.
        presenter.getStores()

        binding.loaderLayout.loader.visibility = View.VISIBLE

        binding.searchSwapLocationEditText.addTextChangedListener(object : TextWatcher {
            // Fires for every edit, including the programmatic clear in the adapter callback, and
            // forwards the full current text to the presenter.
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let {
                    presenter.searchSwapStore(it)
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

    }

    /**
     * If permission is granted after the markers exist, the camera is placed again. moveMapToStore
     * does nothing while markers is still empty.
     */
    override fun onLocationPermissionGranted() {
        super.onLocationPermissionGranted()
        moveMapToStore()
    }


    /**
     * Results of searchSwapStore land here and replace the whole list content.
     */
    override fun onSwapStoresFound(stores: List<Store>) {
        storesAdapter.submitList(stores)
    }

    override fun onStart() {
        super.onStart()
        presenter.onAttach()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.onActivityResume()
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // The camera target sits 0.00075 degrees of latitude south of the marker, e.g. a marker at
        // 48.2 gives a target at 48.19925.
        val latLng =
            LatLng(marker.position.latitude - 0.00075, marker.position.longitude)
        // Markers without a tag do nothing, yet returning true still suppresses the map's default
        // marker-click behaviour for every marker.
        marker.tag?.let {
            this.onNavigatingToLocation(latLng)

            showStoreInfoFragment(it.toString())
        }

        return true
    }

    /**
     * Any tap on the map outside a marker closes the info panel.
     */
    override fun onMapClick(p0: LatLng) {
        this.hideStoreInfoFragment()
    }

    override fun showToolbarSearch(): Boolean = false

    override fun showNoConnectionError() {
        val error = getString(R.string.network_error_no_internet)
        binding.retailStoreError.show(error)
    }

    override fun showServerError() {
        val error = getString(R.string.network_error_connection_failed)
        binding.retailStoreError.show(error)
    }

    override fun showGeneralError() {
        val error = getString(R.string.general_error)
        binding.retailStoreError.show(error)
    }

    private fun hideStoreInfoFragment() {
        // Pops the back stack entry named after RetailStoreInfoFragment and everything above it.
        // When no such entry exists, nothing is popped.
        supportFragmentManager.popBackStackImmediate(
            RetailStoreInfoFragment::class.java.simpleName,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    /**
     * Three cases: an added fragment is reused with the new id, a present but not-added fragment
     * is removed and replaced, and an empty container gets a new animated fragment. The back stack
     * name matches the one hideStoreInfoFragment pops.
     */
    private fun showStoreInfoFragment(retailStoreId: String) {
        presenter.onRetailStoreClicked(retailStoreId)

        val fragment = supportFragmentManager.findFragmentById(
            R.id.retailStoreInfoContainer
        )
        // Fragment is already set
        if (fragment != null) {
            // Fragment is set and added -> only update Id
            if (fragment.isAdded) {
                // Has to be RetailStore, just make sure
                if (fragment is RetailStoreInfoFragment) {
                    // Reuses the visible panel without adding another back stack entry, so one pop
                    // still closes it.
                    fragment.updateStoreId(retailStoreId)
                }
                // Fragment is set but not added -> remove and replace
            } else {
                // The removal and the replacement go out as two separate commits. This replacement
                // path is added without the bottom animation.
                supportFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commit()
                val newFragment = supportFragmentManager.beginTransaction()
                newFragment.replace(
                    R.id.retailStoreInfoContainer,
                    RetailStoreInfoFragment.newInstance(retailStoreId),
                    RetailStoreInfoFragment::class.java.simpleName
                )

                newFragment.addToBackStack(RetailStoreInfoFragment::class.java.simpleName)
                newFragment.commit()
            }
        } else {
            // Only the first appearance of the panel in an empty container slides in from the
            // bottom.
            val ft = supportFragmentManager.beginTransaction().apply {
                addFromBottomAnimation()
            }

            ft.replace(
                R.id.retailStoreInfoContainer,
                RetailStoreInfoFragment.newInstance(retailStoreId),
                RetailStoreInfoFragment::class.java.simpleName
            )

            ft.addToBackStack(RetailStoreInfoFragment::class.java.simpleName)
            ft.commit()
        }
    }

    override fun locationButton(): FloatingActionButton = binding.retailStoreLocationButton

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        // Marker and map click listeners are registered after super.onMapReady, which is the call
        // that precedes every use of map in this method.
        map.setOnMarkerClickListener(this)
        map.setOnMapClickListener(this)
        goToMyLocationWithPermission()

        // A manual tap passes isLocationButtonClicked = true, unlike the automatic call above.
        binding.retailStoreLocationButton.setOnClickListener {
            goToMyLocationWithPermission(isLocationButtonClicked = true)
        }
    }

    override fun onRetailStoresListed(locations: List<RetailStoreMapViewModel>) {
        binding.loaderLayout.loader.visibility = View.GONE

        // Search is enabled and its focus listener attached only once stores have arrived, and a
        // listener set on a later listing replaces the earlier one.
        binding.searchSwapLocationEditText.isEnabled = true
        binding.searchSwapLocationEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // Gaining focus shows the result list, closes the info panel and runs a search
                // through the presenter's default argument.
                binding.retailStoreSearchList.isVisible = true
                hideStoreInfoFragment()
                presenter.searchSwapStore()
            }
        }

        // Markers are built and the camera placed only on the first listing. Later listings leave
        // the map, the markers list and the camera as they are.
        if (markers.isEmpty()) {
            // Wipes anything already drawn on the map so only the store markers remain.
            map.clear()
            locations.forEach {
                val marker = map.addMarker(
                    MarkerOptions()
                        .position(LatLng(it.latitude!!, it.longitude!!))
                        .title(it.name)
                )
                // The store id stored here is what onMarkerClick passes on via toString and what
                // moveMapToStore matches against retailStoreId.
                marker?.tag = it.id
                if (it.open) {
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_marker_retail_store_open
                    )?.toBitmap()?.let { markerBitmap ->
                        marker?.setIcon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
                    }
                    // The open flag picks both the marker icon and the "open" or "closed" snippet.
                    // If the drawable is missing, the default icon stays.
                    marker?.snippet = "open"
                } else {
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_marker_retail_store_closed
                    )?.toBitmap()?.let { markerBitmap ->
                        marker?.setIcon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
                    }
                    marker?.snippet = "closed"
                }
                // addMarker may return null, and such stores are left out of markers.
                if (marker != null) {
                    markers.add(marker)
                }
            }

            moveMapToStore()
        }
    }

    private fun moveMapToStore() {
        // With an id, every marker whose tag equals it is clicked, which moves the camera and
        // opens the panel. With no match, the camera is not moved.
        if (retailStoreId != null) {
            markers.forEach {
                if (it.tag == retailStoreId) {
                    onMarkerClick(it)
                }
            }
        } else if (markers.size > 0) {
            // Without an id, the camera moves only when the user's location is known and
            // StoreLocationsHelper finds a nearest marker.
            currentLocation?.let { location ->
                val nearestStore = StoreLocationsHelper(
                    userLocation = location,
                    markers = markers
                ).getNearestStore()?.first

                nearestStore?.let {
                    // The bounds span the user's position and the nearest store, so both end up on
                    // screen.
                    val boundsBuilder = LatLngBounds.Builder()
                    boundsBuilder.include(
                        LatLng(
                            location.latitude,
                            location.longitude
                        )
                    )
                    boundsBuilder.include(it.position)
                    val bounds = boundsBuilder.build()
                    // Padding in pixels that newLatLngBounds keeps between the bounds and the map
                    // edges.
                    val padding = 200
                    val cameraUpdate =
                        CameraUpdateFactory.newLatLngBounds(bounds, padding)
                    map.moveCamera(cameraUpdate)
                }

            }
        }

    }

}
