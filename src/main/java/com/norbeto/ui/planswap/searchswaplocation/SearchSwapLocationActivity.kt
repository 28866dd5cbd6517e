/*
 * Lets the user choose a location for a swap, either the home address row or a search result, and
 * shows the chosen place on a map. The selected issues arrive as an intent extra and go into the
 * Dagger module. Clicks and search input are forwarded to the injected presenter, and each
 * forwarded action is also logged through the tracker. The SearchSwapLocationView methods update
 * the screen. A selected location switches the flipper to its map child, and the continue button
 * is enabled only for a valid location. Injection must happen before super.onCreate, and the
 * presenter is attached between onStart and onStop.
 */
package com.norbeto.ui.planswap.searchswaplocation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.data.Issue
import com.norbeto.data.models.Location
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockActivity
import com.norbeto.ui.planswap.searchswaplocation.di.DaggerSearchSwapLocationComponent
import com.norbeto.ui.planswap.searchswaplocation.di.SearchSwapLocationModule
import com.norbeto.ui.widgets.searchview.SearchView
import com.norbeto.utils.blockInput
import com.norbeto.utils.hide
import com.norbeto.utils.hideKeyboard
import com.norbeto.utils.show
import com.norbeto.utils.unblockInput
import com.norbeto.databinding.ActivitySearchSwapLocationBinding
import javax.inject.Inject

class SearchSwapLocationActivity : BaseMenuActivity(), SearchSwapLocationView, OnMapReadyCallback {

    @Inject
    lateinit var presenter: SearchSwapLocationPresenter

    @Inject
    lateinit var searchSwapLocationTracker: SearchSwapLocationTracker

    private var googleMap: GoogleMap? = null

    /**
     * The binding is created on first use, which is setContentView in onCreate.
     */
    private val binding by lazy { ActivitySearchSwapLocationBinding.inflate(layoutInflater) }
    /**
     * Each of these lazies looks up its view on first access and caches it, so none may be read
     * before setContentView has run in onCreate.
     */
    private val searchSwapLocationToolbar by lazy { findViewById<Toolbar>(R.id.searchSwapLocationToolbar) }
    private val searchSwapSearchView by lazy { findViewById<SearchView>(R.id.searchSwapSearchView) }
    private val searchSwapLocationFlipper by lazy { findViewById<ViewFlipper>(R.id.searchSwapLocationFlipper) }
    private val searchSwapLocationHomeRowLayout by lazy { findViewById<View>(R.id.searchSwapLocationHomeRowLayout) }
    private val searchSwapLocationHomeTitle by lazy { findViewById<TextView>(R.id.searchSwapLocationHomeTitle) }
    private val searchSwapLocationHomeAddress by lazy { findViewById<TextView>(R.id.searchSwapLocationHomeAddress) }
    private val searchSwapLocationHomeIcon by lazy { findViewById<ImageView>(R.id.searchSwapLocationHomeIcon) }
    private val searchSwapLocationHomeOutsideServiceAreaMessage by lazy { findViewById<View>(R.id.searchSwapLocationHomeOutsideServiceAreaMessage) }
    private val searchSwapLocationMapMarker by lazy { findViewById<ImageView>(R.id.searchSwapLocationMapMarker) }
    private val searchSwapLocationMapError by lazy { findViewById<TextView>(R.id.searchSwapLocationMapError) }
    private val searchSwapLocationMapErrorCard by lazy { findViewById<View>(R.id.searchSwapLocationMapErrorCard) }
    private val searchSwapLocationMapCardAddress by lazy { findViewById<TextView>(R.id.searchSwapLocationMapCardAddress) }
    private val searchSwapLocationMapCardAddressInfo by lazy { findViewById<TextView>(R.id.searchSwapLocationMapCardAddressInfo) }
    private val searchSwapLocationMapCardContinueButton by lazy { findViewById<View>(R.id.searchSwapLocationMapCardContinueButton) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter and tracker are already set when any
        // base class code in onCreate runs.
        setupDependencyInjection()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        initToolbar()
        // The map loads asynchronously, so googleMap stays null until onMapReady.
        initMaps()
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // Attach and detach are paired with start and stop, so the presenter is attached only
        // while the activity is visible.
        presenter.onAttach()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Tracking the screen in onResume records it again each time the activity returns to the
        // foreground.
        searchSwapLocationTracker.trackSearchSwapLocationScreen()
    }

    private fun initToolbar() {
        searchSwapLocationToolbar.title = getString(R.string.search_swap_location_title)
        searchSwapLocationToolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        setSupportActionBar(searchSwapLocationToolbar)
        searchSwapLocationToolbar.setNavigationOnClickListener { finish() }
    }

    private fun initMaps() {
        // The cast throws if the layout has no SupportMapFragment with this id.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.searchSwapLocationMap) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    private fun initViews() {
        searchSwapLocationHomeRowLayout.setOnClickListener {
            searchSwapLocationTracker.trackHomeClicked()
            presenter.onHomeClicked()
        }

        // Method references hand typed text and search button presses straight to the presenter.
        searchSwapSearchView.onTextChangedListener(presenter::onSearchTextChanged)
        searchSwapSearchView.onSearchButtonClickedListener(presenter::onSearchButtonClicked)

        searchSwapSearchView.onSearchItemClickedListener {
            searchSwapLocationTracker.trackLocationClicked()
            presenter.onSearchItemClicked(it)
            hideKeyboard()
        }

        searchSwapLocationMapCardContinueButton.setOnClickListener {
            searchSwapLocationTracker.trackContinueClicked()
            presenter.onContinueClicked()
        }
    }

    private fun setupDependencyInjection() {
        // The activity cannot work without the issues and fails fast, so it should be launched
        // only through start().
        val selectedIssues = intent.getParcelableArrayListExtra<Issue>(EXTRA_SELECTED_ISSUES)
            ?: throw IllegalStateException()
        // The activity is passed twice to the module, together with the issues from the intent.
        DaggerSearchSwapLocationComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .searchSwapLocationModule(SearchSwapLocationModule(this, this, selectedIssues))
            .baseMenuModule(BaseMenuModule(this))
            .build()
            .inject(this)
    }

    override fun showHomeAddress(address: String) {
        searchSwapLocationHomeRowLayout.show()
        searchSwapLocationHomeAddress.text = address
    }

    override fun showHomeAddressOutsideServiceArea() {
        // Disabling the row stops its click listener from firing, so an out-of-area home address
        // cannot be chosen.
        searchSwapLocationHomeTitle.isEnabled = false
        searchSwapLocationHomeAddress.isEnabled = false
        searchSwapLocationHomeRowLayout.isEnabled = false
        searchSwapLocationHomeIcon.setImageResource(R.drawable.ic_home_inactive)
        searchSwapLocationHomeOutsideServiceAreaMessage.show()
    }

    override fun showSearchResults(searchResults: List<LocationSearchItem>) {
        searchSwapSearchView.showSearchResults(searchResults)
    }

    override fun showNoSearchResults() {
        // An empty result is shown as one placeholder item with a fixed place id, and clicking it
        // still reaches presenter.onSearchItemClicked.
        val searchItem = LocationSearchItem(
            getString(R.string.search_swap_location_no_results),
            "no_search_result_place_id"
        )
        searchSwapSearchView.showSearchResults(listOf(searchItem))
    }

    override fun showSelectedLocation(location: Location) {
        // The valid, outside-area and invalid cases share showMap and differ only in marker icon,
        // continue button state and error card.
        showMap(location)
        searchSwapLocationMapMarker.setImageDrawable(resources.getDrawable(R.drawable.ic_marker_white_pin))
        enableContinueButton()
        hideMapError()
    }

    override fun showLocationOutsideServiceAreaError(location: Location) {
        showMap(location)
        // A grey marker, a disabled continue button and the error card mark a location that cannot
        // be used.
        searchSwapLocationMapMarker.setImageDrawable(resources.getDrawable(R.drawable.ic_marker_white_grey))
        disableContinueButton()
        showMapError(R.string.search_swap_location_outside_service_area)
    }

    override fun showInvalidAddressError(location: Location) {
        showMap(location)
        searchSwapLocationMapMarker.setImageDrawable(resources.getDrawable(R.drawable.ic_marker_white_grey))
        disableContinueButton()
        showMapError(R.string.search_swap_location_address_invalid)
    }

    private fun showMap(location: Location) {
        showLocationMapLayout()
        zoomToLocation(location)
        setAddressText(location)
    }

    private fun showMapError(error: Int) {
        searchSwapLocationMapError.text = getString(error)
        searchSwapLocationMapErrorCard.show()
    }

    private fun hideMapError() {
        searchSwapLocationMapErrorCard.hide()
    }

    private fun enableContinueButton() {
        searchSwapLocationMapCardContinueButton.isEnabled = true
    }

    private fun disableContinueButton() {
        searchSwapLocationMapCardContinueButton.isEnabled = false
    }

    private fun setAddressText(location: Location) {
        // For example, street "Main" with house number "5" gives "Main 5". A blank house number
        // leaves a trailing space.
        searchSwapLocationMapCardAddress.text = location.street + " " + location.houseNumber
        // Blank parts are dropped before joining. For example, street "Main", city "" and country
        // "NL" give "Main, NL".
        val locationInfo = listOf(location.street, location.city, location.country)
            .filter { it.isNotBlank() }
            .joinToString(", ")
        searchSwapLocationMapCardAddressInfo.text = locationInfo
    }

    private fun zoomToLocation(location: Location) {
        val latLng = location.latLng
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, CAMERA_ZOOM)
        // If the map is not ready yet, the camera move is skipped and is not repeated later.
        googleMap?.moveCamera(cameraUpdate)
    }

    private fun showLocationMapLayout() {
        // Child 1 of the flipper is the selected-location layout with the map and address card.
        searchSwapLocationFlipper.displayedChild = SELECTED_LOCATION_VIEW_INDEX
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // With gestures off, the map shows only what zoomToLocation sets and cannot be panned away
        // from it.
        googleMap?.uiSettings?.setAllGesturesEnabled(false)
        googleMap?.isMyLocationEnabled = false
    }

    override fun navigateToChooseAppointmentTimeBlock(selectedIssues: List<Issue>, location: Location) {
        // The selected issues are passed on to the next screen along with the location.
        ChooseAppointmentTimeBlockActivity.start(this, selectedIssues, location)
    }

    override fun showLoader() {
        // Input is blocked while the loader is visible and unblocked in hideLoader, so these two
        // calls must stay paired.
        blockInput()
        binding.loader.root.show()
    }

    override fun hideLoader() {
        unblockInput()
        binding.loader.root.hide()
    }

    override fun showNoConnectionError() {
        // The three error methods share one error view and differ only in the message string.
        binding.searchSwapError.show(getString(R.string.network_error_no_internet))
    }

    override fun showServerError() {
        binding.searchSwapError.show(getString(R.string.network_error_connection_failed))
    }

    override fun showGeneralError() {
        binding.searchSwapError.show(getString(R.string.general_error))
    }

    companion object {

        /**
         * This key is used both by start() and by setupDependencyInjection.
         */
        private const val EXTRA_SELECTED_ISSUES = "EXTRA_SELECTED_ISSUES"

        private const val SELECTED_LOCATION_VIEW_INDEX = 1

        /**
         * This is the zoom level passed to newLatLngZoom for every selected location.
         */
        private const val CAMERA_ZOOM = 17f

        fun start(context: Context, selectedIssues: List<Issue>) {
            val intent = Intent(context, SearchSwapLocationActivity::class.java)
            // The list is copied into an ArrayList because putParcelableArrayListExtra accepts
            // only that type.
            intent.putParcelableArrayListExtra(EXTRA_SELECTED_ISSUES, ArrayList(selectedIssues))
            context.startActivity(intent)
        }
    }
}
