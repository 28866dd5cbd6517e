/*
 * Abstract screen that shows a swap appointment's place on a fixed map, together with store name,
 * address, date, time and issue text. Subclasses supply injection, the title resource and a
 * presenter. onCreate injects, inflates the layout into the base menu parent and then requests the
 * map asynchronously. Only when the map arrives is the presenter told viewReady, and the presenter
 * then fills the screen through the SwapOverviewMvpView methods, which rely on both binding and
 * googleMap being set.
 */
package com.norbeto.ui.swapoverview

import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.norbeto.R
import com.norbeto.data.Issue
import com.norbeto.data.IssueDescription
import com.norbeto.data.formatSubIssues
import com.norbeto.data.issueSubtypeStringFromRemarksKey
import com.norbeto.data.issueTypeStringFromRemarksKey
import com.norbeto.databinding.ActivityStoreAppointmentConfirmBinding
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.home.swapdetail.Description
import com.norbeto.ui.home.swapdetail.Remark
import com.norbeto.utils.show
import com.norbeto.utils.startRouteIntent
import java.util.Locale

/**
 * Base screen showing a swap appointment's location, time and issues.
 */
abstract class SwapOverviewActivity<T : SwapOverviewMvpView> : BaseMenuActivity(), OnMapReadyCallback, SwapOverviewMvpView {

    /**
     * The layout is attached straight away to the parent supplied by the base menu activity, not
     * set as the whole content view.
     */
    private lateinit var binding: ActivityStoreAppointmentConfirmBinding

    /**
     * Assigned only in onMapReady, so the two map display methods must not run before that
     * callback.
     */
    private lateinit var googleMap: GoogleMap

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenter is usable by the time onStart
        // and onMapReady call it.
        setupDependencyInjection()
        super.onCreate(savedInstanceState)
        binding = ActivityStoreAppointmentConfirmBinding.inflate(layoutInflater, getParentLayoutForViewBinding(), true)
        configureMenu()
        setupToolbar()
        setupMap()
    }

    /**
     * The presenter is attached while the screen is visible, and onStop detaches it again.
     */
    override fun onStart() {
        super.onStart()
        presenter.onAttach()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    protected abstract fun setupDependencyInjection()

    protected abstract val titleRes: Int

    protected abstract val presenter: SwapOverviewPresenter<T>

    private fun setupToolbar() {
        binding.storeAppointmentSummaryToolbar.root.title = getString(titleRes)
        binding.storeAppointmentSummaryToolbar.root.setNavigationIcon(R.drawable.ic_arrow_left)
        setSupportActionBar(binding.storeAppointmentSummaryToolbar.root)
        binding.storeAppointmentSummaryToolbar.root.setNavigationOnClickListener { finish() }
    }

    private fun setupMap() {
        // Assumes the layout holds a SupportMapFragment with id map; the map is delivered later to
        // onMapReady on this activity.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap.apply {
            // All gestures and the my-location layer are turned off, so the map stays a fixed
            // picture around the point the presenter chooses.
            uiSettings.setAllGesturesEnabled(false)
            isMyLocationEnabled = false
        }
        // viewReady is signalled only after googleMap is assigned, so the camera moves the
        // presenter triggers have a map to act on.
        presenter.viewReady(this)
    }

    override fun displayStoreOnMap(storeLatLong: LatLng) {
        // Same fixed zoom of 17 as displayLocationOnMap; the two differ in marker icon, header
        // text and the route button.
        val cameraUpdate: CameraUpdate = CameraUpdateFactory.newLatLngZoom(storeLatLong, 17f)
        googleMap.moveCamera(cameraUpdate)
        binding.mapMarker.setImageResource(R.drawable.ic_marker_retail_store_open)
        binding.mapMarker.show()
        binding.yourAppointmentLabel.setText(R.string.swap_detail_time_store_header)
        // Only the store variant shows the route button, which passes these coordinates to
        // startRouteIntent.
        binding.routeButton.visibility = View.VISIBLE
        binding.routeButton.setOnClickListener {
            startRouteIntent(storeLatLong.latitude, storeLatLong.longitude)
        }
    }

    override fun displayLocationOnMap(latLong: LatLng) {
        val cameraUpdate: CameraUpdate = CameraUpdateFactory.newLatLngZoom(latLong, 17f)
        googleMap.moveCamera(cameraUpdate)
        binding.mapMarker.setImageResource(R.drawable.ic_marker_white_pin)
        binding.mapMarker.show()
        binding.yourAppointmentLabel.setText(R.string.swap_detail_time_location_header)
    }

    override fun displayStoreName(name: String) {
        // A blank name changes nothing, so the text view keeps whatever visibility the layout
        // gives it.
        if (name.isNotBlank()) {
            binding.storeNameTextView.visibility = View.VISIBLE
            binding.storeNameTextView.text = name
        }
    }

    override fun displayAddress(address: String) {
        binding.storeAddressTextView.text = address
    }

    override fun displayAppointmentDate(dateText: String) {
        binding.dateTextView.text = dateText
    }

    override fun displayAppointmentTime(fromTimeText: String, toTimeText: String) {
        binding.timeTextView.text = getString(R.string.swap_card_swap_time_format, fromTimeText, toTimeText)
    }

    override fun displayIssues(issues: List<Issue>) {
        // One line per issue; for example, a list holding LOST_KEY and one other issue gives the
        // short alt format for the first and the name-plus-sub-issues format for the second.
        val formattedIssues = issues.joinToString(separator = "\n") {
            // Lost key and lost bike are shown without their sub issues
            if (it == Issue.LOST_KEY || it == Issue.LOST_BIKE)
                getString(R.string.swap_detail_issue_alt, getString(it.getDisplayNameRes()))
            else
                getString(R.string.swap_detail_issue, getString(it.getDisplayNameRes()), it.formatSubIssues(this))
        }
        binding.issuesText.text = formattedIssues
    }

    override fun displayRemarks(remarks: List<Remark>) {
        // Each remark becomes one line: Single and Multiple use the title-plus-detail format, and
        // None uses the title-only format.
        val remarksText = remarks.joinToString(separator = "\n") {
            val title = issueTypeStringFromRemarksKey(it.name)
            when (val description = it.description) {
                is Description.Single -> getString(R.string.swap_detail_issue, title, description.text)
                is Description.Multiple -> {
                    // Each subtype text gets its first letter lowered, the results are joined with
                    // the default ", ", and the first letter of the whole is raised; "Flat tyre"
                    // and "Brake" become "Flat tyre, brake".
                    val subTypesTitle = description.subtypeKeys
                            .joinToString { subTypeKey ->
                                issueSubtypeStringFromRemarksKey(subTypeKey)
                                        .decapitalize(Locale.getDefault())
                            }
                            .capitalize(Locale.getDefault())
                    getString(R.string.swap_detail_issue, title, subTypesTitle)

                }
                is Description.None -> getString(R.string.swap_detail_issue_alt, title)
            }
        }
        // Writes the same issuesText as displayIssues, so whichever of the two runs last decides
        // the text.
        binding.issuesText.text = remarksText
    }

    override fun displayIssueForScooterOrKick(issue: Issue) {
        // Scooter or kick issues show only their free text; the cast throws if the specification
        // is not an IssueDescription.
        binding.issuesText.text = (issue.specification as IssueDescription).text
    }

    override fun displayRemarkForScooterOrKick(remark: Remark) {
        // The remark must carry a Single description, or the cast throws.
        val description = remark.description as Description.Single
        binding.issuesText.text = description.text
    }

    override fun showIssues() {
        // Label and text are always shown or hidden together.
        binding.issuesLabel.visibility = View.VISIBLE
        binding.issuesText.visibility = View.VISIBLE
    }

    override fun hideIssues() {
        binding.issuesLabel.visibility = View.GONE
        binding.issuesText.visibility = View.GONE
    }
}
