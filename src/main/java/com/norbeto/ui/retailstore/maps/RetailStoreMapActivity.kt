/*
 * Shows the retail stores as map markers, lets the user search them, and opens a store-info panel
 * for a tapped marker or a chosen search result. onCreate injects dependencies, wires the toolbar,
 * search list and text watcher, starts map setup, and asks the presenter for stores while a loader
 * is visible. The presenter answers through onRetailStoresListed, which adds one marker per store,
 * tagged with its id, and then calls moveMapToStore. moveMapToStore either selects the store whose
 * id came in the launching intent or frames the user together with the nearest store.
 */
package com.norbeto.ui.retailstore.maps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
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
import com.norbeto.app.App
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.databinding.ActivityRetailStoreBinding
import com.norbeto.ui.base.BaseMapsActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.retailstore.info.RetailStoreInfoFragment
import com.norbeto.ui.retailstore.maps.di.DaggerRetailStoreMapComponent
import com.norbeto.ui.retailstore.maps.di.RetailStoreMapModule
import com.norbeto.utils.StoreLocationsHelper
import com.norbeto.utils.addFromBottomAnimation
import com.norbeto.utils.hideKeyboard
import javax.inject.Inject

class RetailStoreMapActivity : BaseMapsActivity(), OnMapReadyCallback, RetailStoreMapView, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {

    private lateinit var binding: ActivityRetailStoreBinding

    /**
     * Read from the launching intent. When non-null, moveMapToStore selects the marker tagged with
     * this id instead of framing the nearest store.
     */
    var retailStoreId: String? = null

    @Inject
    lateinit var retailStoreMapTracker: RetailStoreMapTracker

    @Inject
    lateinit var presenter: RetailStoreMapPresenter

    /**
     * Filled only while it is empty, by onRetailStoresListed. moveMapToStore and the nearest-store
     * lookup read it, and store-id tags link each marker to the info panel.
     */
    private val markers: MutableList<Marker> = mutableListOf()
    /**
     * Called when a search result is picked. Clearing the text also fires afterTextChanged with an
     * empty string, so the presenter is asked to search again.
     */
    private val storesAdapter = StoresAdapter { latLng, storeId ->
        // Hide keyboard and search popup
        hideKeyboard()
        binding.searchSwapLocationEditText.setText("")
        binding.searchSwapLocationEditText.clearFocus()
        binding.retailStoreSearchList.visibility = View.GONE

        onNavigatingToLocation(latLng)

        showStoreInfoFragment(storeId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the presenter and tracker fields are assigned
        // before the rest of setup uses them.
        DaggerRetailStoreMapComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .retailStoreMapModule(RetailStoreMapModule(this, this))
            .baseMenuModule(BaseMenuModule(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        // Attaches the inflated layout to the parent supplied by the base activity instead of
        // calling setContentView.
        binding = ActivityRetailStoreBinding.inflate(layoutInflater, getParentLayoutForViewBinding(), true)
        configureMenu()

        retailStoreId = intent.getStringExtra(EXTRA_RETAIL_STORE_ID)

        binding.retailStoreToolbar.root.title = getString(R.string.home_button_stores)
        binding.retailStoreToolbar.root.setNavigationIcon(R.drawable.ic_arrow_left)
        setSupportActionBar(binding.retailStoreToolbar.root)
        binding.retailStoreToolbar.root.setNavigationOnClickListener {
            finish()
        }

        binding.retailStoreSearchList.adapter = storesAdapter
        // The list is resubmitted on every keystroke, so with no animator each update shows
        // without item animations.
        binding.retailStoreSearchList.itemAnimator = null

        // Set up map fragment
        initMap()

        // Load markers into the map
        presenter.getStores()
        // The loader stays visible until onRetailStoresListed hides it.
        binding.loaderLayout.loader.visibility = View.VISIBLE

        // Every edit passes the whole current text to the presenter, and matches come back through
        // onSwapStoresFound.
        binding.searchSwapLocationEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Search the stores with the user's search term
                s?.toString()?.let {
                    presenter.searchSwapStore(it)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun getSupportMapFragment(): SupportMapFragment {
        return supportFragmentManager.findFragmentById(R.id.retailStoreMap) as SupportMapFragment
    }

    /**
     * The camera is recentred once permission arrives, because framing the nearest store needs the
     * current location.
     */
    override fun onLocationPermissionGranted() {
        super.onLocationPermissionGranted()
        moveMapToStore()
    }

    override fun onSwapStoresFound(stores: List<Store>) {
        storesAdapter.submitList(stores)
    }

    override fun onStart() {
        super.onStart()
        // The presenter is attached only between onStart and onStop, matching the visible
        // lifetime.
        presenter.onAttach()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        retailStoreMapTracker.trackRetailStoreMapScreen()
    }

    override fun showToolbarSearch(): Boolean {
        return false
    }

    /**
     * A marker at latitude 52.00000 gives a camera target of 51.99925, so the marker sits slightly
     * above screen centre. Returning true consumes the click, including for markers with no tag,
     * which do nothing else.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        // Add small offset to center screen right below item
        val offset = LatLng(marker.position.latitude - 0.00075, marker.position.longitude)
        marker.tag?.toString()?.let { storeId ->
            retailStoreMapTracker.trackMapDetailClicked()
            onNavigatingToLocation(offset)

            showStoreInfoFragment(storeId)
        }

        return true
    }

    /**
     * Tapping any empty spot on the map closes the info panel.
     */
    override fun onMapClick(point: LatLng?) {
        hideStoreInfoFragment()
    }

    override fun showNoConnectionError() {
        binding.retailStoreError.show(getString(R.string.network_error_no_internet))
    }

    override fun showServerError() {
        binding.retailStoreError.show(getString(R.string.network_error_connection_failed))
    }

    override fun showGeneralError() {
        binding.retailStoreError.show(getString(R.string.general_error))
    }

    private fun hideStoreInfoFragment() {
        // Pops the entry named "RetailStoreInfoFragment" together with every entry above it. If no
        // such entry exists, nothing is popped.
        supportFragmentManager.popBackStackImmediate("RetailStoreInfoFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * If a fragment is in the container and added, it is reused with the new id. If it is present
     * but not added, it is removed and a fresh one replaces it without animation. If the container
     * is empty, a fresh one slides in from the bottom. Each newly shown panel goes on the back
     * stack, so Back closes it.
     */
    private fun showStoreInfoFragment(retailStoreId: String) {
        supportFragmentManager.findFragmentById(R.id.retailStoreInfoContainer)?.let { retailStoreInfoFragment ->
            if (retailStoreInfoFragment.isAdded) {
                if (retailStoreInfoFragment is RetailStoreInfoFragment) {
                    retailStoreInfoFragment.updateStoreId(retailStoreId)
                }
            } else {
                // Remove the fragment that is no longer added before showing a new one
                supportFragmentManager.beginTransaction()
                    .remove(retailStoreInfoFragment)
                    .commit()

                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.retailStoreInfoContainer, RetailStoreInfoFragment.newInstance(retailStoreId), "RetailStoreInfoFragment")
                    addToBackStack("RetailStoreInfoFragment")
                    commit()
                }
            }
        } ?: run {
            supportFragmentManager.beginTransaction().apply {
                addFromBottomAnimation()
                replace(R.id.retailStoreInfoContainer, RetailStoreInfoFragment.newInstance(retailStoreId), "RetailStoreInfoFragment")
                addToBackStack("RetailStoreInfoFragment")
                commit()
            }
        }
    }

    override fun locationButton(): FloatingActionButton {
        return binding.retailStoreLocationButton
    }

    override fun onMapReady(map: GoogleMap) {
        super.onMapReady(map)

        // Registers this activity for marker and map taps, which drive showing and hiding the info
        // panel.
        getMap().setOnMarkerClickListener(this)
        getMap().setOnMapClickListener(this)

        goToMyLocationWithPermission()

        binding.retailStoreLocationButton.setOnClickListener {
            // Passes true, unlike the automatic call above, for a tap on the location button.
            goToMyLocationWithPermission(true)
        }
    }

    override fun onRetailStoresListed(locations: List<RetailStoreMapViewModel>) {

        // Stop loading
        binding.loaderLayout.loader.visibility = View.GONE
        // Search is enabled only now, after the stores have loaded.
        binding.searchSwapLocationEditText.isEnabled = true

        // Focusing the field opens the results list, closes any info panel, and asks the presenter
        // with no term for the full store list.
        binding.searchSwapLocationEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // Show popup with stores
                binding.retailStoreSearchList.visibility = View.VISIBLE
                // Hide store info
                hideStoreInfoFragment()
                // Update recycler with all stores
                presenter.searchSwapStore()
            }
        }

        getMap().clear()
        // Markers are created only on the first listing. A later listing skips this block, so
        // moveMapToStore is not called again.
        if (markers.isEmpty()) {
            locations.forEach { swapLocation ->
                // List the locations on the map
                val storePosition = LatLng(swapLocation.latitude!!, swapLocation.longitude!!)
                val newMarker = getMap().addMarker(
                    MarkerOptions()
                        .position(storePosition)
                        .title(swapLocation.name)
                )

                // onMarkerClick and moveMapToStore match stores by this tag.
                newMarker.tag = swapLocation.id
                // The icon and the snippet text "open" or "closed" both follow the store's open
                // flag.
                if (swapLocation.open) {
                    newMarker.setIcon(
                        BitmapDescriptorFactory.fromBitmap(ContextCompat.getDrawable(this, R.drawable.ic_marker_retail_store_open)?.toBitmap())
                    )
                    newMarker.snippet = "open"
                } else {
                    newMarker.setIcon(
                        BitmapDescriptorFactory.fromBitmap(ContextCompat.getDrawable(this, R.drawable.ic_marker_retail_store_closed)?.toBitmap())
                    )
                    newMarker.snippet = "closed"
                }
                // Kept in the list so moveMapToStore and StoreLocationsHelper can read marker
                // positions.
                markers.add(newMarker)
            }
            // This is one of two callers, together with onLocationPermissionGranted, so framing
            // can happen whichever of stores or location arrives second.
            moveMapToStore()
        }
    }

    private fun moveMapToStore() {
        // Every marker whose tag equals the requested id goes through onMarkerClick, which centres
        // on it and opens its panel.
        retailStoreId?.let { swapStoreId ->
            markers.forEach { marker ->
                if (marker.tag == swapStoreId) {
                    onMarkerClick(marker)
                }
            }
        } ?: run {
            // Needs both markers and a known current location. Otherwise the camera is left where
            // it is.
            if (markers.isNotEmpty()) {
                getCurrentLocation()?.let { location ->
                    val nearestStore = StoreLocationsHelper(location, markers).getNearestStore()?.first

                    nearestStore?.let { nearest ->
                        val builder = LatLngBounds.Builder()
                        builder.include(LatLng(location.latitude, location.longitude))
                        builder.include(nearest.position)

                        val bounds = builder.build()
                        val padding = 200 // offset from edges of the map in pixels
                        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
                        getMap().moveCamera(cameraUpdate)
                    }
                }
            }
        }
    }

    companion object {
        private const val EXTRA_RETAIL_STORE_ID = "RetailStoreMapActivity.retail_store_id"

        /**
         * A null id opens the map framed on the nearest store.
         */
        fun start(context: Context, retailStoreId: String? = null) {
            val intent = Intent(context, RetailStoreMapActivity::class.java)
            intent.putExtra(EXTRA_RETAIL_STORE_ID, retailStoreId)
            context.startActivity(intent)
        }

        fun startClear(context: Context, retailStoreId: String? = null) {
            val intent = Intent(context, RetailStoreMapActivity::class.java)
            intent.putExtra(EXTRA_RETAIL_STORE_ID, retailStoreId)
            // With CLEAR_TOP, an existing instance of this activity in the task has the activities
            // above it cleared instead of another copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
}
