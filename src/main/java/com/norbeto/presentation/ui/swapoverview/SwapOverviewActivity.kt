/*
 * Shows a read-only summary of a swap appointment: a static map centred on a store or location,
 * the store name and address, the date and time, and the issues or remarks. onCreate requests the
 * map asynchronously, and onMapReady stores it before calling presenter.viewReady, which starts
 * the presenter's display calls. The presenter is attached in onStart and detached in onStop, so
 * it only drives the view while the activity is started. Subclasses supply the concrete presenter
 * and call setupToolbar with their own title.
 */
package com.norbeto.presentation.ui.swapoverview

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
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
import com.norbeto.data.models.Description
import com.norbeto.data.models.Remark
import com.norbeto.data.models.UiFlowState
import com.norbeto.presentation.ui.base.BaseActivity
import com.norbeto.presentation.ui.widgets.ExternalButton
import com.norbeto.utils.startRouteIntent
import com.norbeto.utils.show
import java.util.Locale

abstract class SwapOverviewActivity<T : SwapOverviewMvpView> : BaseActivity(), OnMapReadyCallback, SwapOverviewMvpView {

    /**
     * Assigned only in onMapReady; calling displayStoreOnMap or displayLocationOnMap before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var googleMap: GoogleMap

    /**
     * Subclasses provide the presenter; its onAttach and onDetach calls are paired with onStart
     * and onStop below.
     */
    protected abstract val presenter: SwapOverviewPresenter<T>

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupMap, because the map fragment is looked up by id in this layout.
        setContentView(R.layout.activity_store_appointment_confirm)
        setupMap()
    }

    override fun onStart() {
        super.onStart()
        presenter.onAttach()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }
    //endregion

    //region Setups
    protected fun setupToolbar(@StringRes titleRes: Int, navigationCallBack: View.OnClickListener? = null) {
        findViewById<View>(R.id.storeAppointmentSummaryToolbar)
            .findViewById<TextView>(R.id.toolbarTitleTv).text = getString(titleRes)
        setSupportActionBar(
            findViewById<View>(R.id.storeAppointmentSummaryToolbar).findViewById<Toolbar>(R.id.toolbar)
        )
        if (navigationCallBack != null) findViewById<View>(R.id.storeAppointmentSummaryToolbar)
            .findViewById<ImageButton>(R.id.backBtn).setOnClickListener(
                navigationCallBack
            )
        else findViewById<View>(R.id.storeAppointmentSummaryToolbar)
            .findViewById<ImageButton>(R.id.backBtn).setOnClickListener { finish() }
    }

    private fun setupMap() {
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync(this)
    }
    //endregion

    //region Map Callbacks
    override fun onMapReady(map: GoogleMap) {
        // Gestures and the my-location layer are turned off so the map acts as a fixed preview of
        // the pin.
        googleMap = map.apply {
            uiSettings.setAllGesturesEnabled(false)
            isMyLocationEnabled = false
        }
        // The presenter is only told the view is ready once googleMap is set, so map-based display
        // calls made from viewReady find it initialised.
        presenter.viewReady(this@SwapOverviewActivity)
    }
    //endregion

    //region Mvp Callbacks
    override fun displayStoreOnMap(storeLatLong: LatLng, state: UiFlowState) {
        // Zoom 17 centres the camera on the store at roughly street level.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(storeLatLong, 17f)
        googleMap.moveCamera(cameraUpdate)
        // The marker is an ImageView from the layout rather than a GoogleMap marker; only its icon
        // changes between store and location.
        findViewById<ImageView>(R.id.mapMarker).setImageResource(R.drawable.ic_marker_retail_store_open)
        findViewById<ImageView>(R.id.mapMarker).show()

        // This when covers both UiFlowState values. The scan flow uses the same header for stores
        // and locations.
        findViewById<TextView>(R.id.yourAppointmentLabel).setText(
            when (state) {
                UiFlowState.SCAN_FLOW -> R.string.scan_swap_summary_time_header
                UiFlowState.DEFAULT_FLOW -> R.string.swap_detail_time_store_header
            }
        )

        // Only the store variant reveals the route button; it opens a route to the store's
        // coordinates.
        findViewById<ExternalButton>(R.id.routeButton).visibility = View.VISIBLE
        findViewById<ExternalButton>(R.id.routeButton).setOnClickListener {
            startRouteIntent(storeLatLong.latitude, storeLatLong.longitude)
        }
    }

    /**
     * Same camera move as the store variant, but with a white pin and a location header. It does
     * not touch the route button.
     */
    override fun displayLocationOnMap(latLong: LatLng, state: UiFlowState) {
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLong, 17f)
        googleMap.moveCamera(cameraUpdate)
        findViewById<ImageView>(R.id.mapMarker).setImageResource(R.drawable.ic_marker_white_pin)
        findViewById<ImageView>(R.id.mapMarker).show()

        findViewById<TextView>(R.id.yourAppointmentLabel).setText(
            when (state) {
                UiFlowState.SCAN_FLOW -> R.string.scan_swap_summary_time_header
                UiFlowState.DEFAULT_FLOW -> R.string.swap_detail_time_location_header
            }
        )
    }

    override fun displayStoreName(name: String) {
        // A blank name leaves the view's visibility and text untouched, so whatever the layout
        // shows by default stays.
        if (name.isNotBlank()) {
            findViewById<TextView>(R.id.storeNameTextView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.storeNameTextView).text = name
        }
    }

    override fun displayAddress(address: String) {
        findViewById<TextView>(R.id.storeAddressTextView).text = address
    }

    override fun displayAppointmentDate(dateText: String) {
        findViewById<TextView>(R.id.dateTextView).text = dateText
    }

    override fun displayAppointmentTime(fromTimeText: String, toTimeText: String) {
        findViewById<TextView>(R.id.timeTextView).text =
            getString(R.string.swap_card_swap_time_format, fromTimeText, toTimeText)
    }

    override fun displayIssues(issues: List<Issue>) {
        // Each issue goes on its own line. LOST_KEY and LOST_BIKE use the alternate format with
        // only the name; other issues also include their formatted sub-issues. For example, two
        // issues give "first\nsecond".
        val formattedIssueList = issues.joinToString("\n") {
            if (it == Issue.LOST_KEY || it == Issue.LOST_BIKE) {
                getString(R.string.swap_detail_issue_alt, getString(it.getDisplayNameRes()))
            } else {
                getString(
                    R.string.swap_detail_issue,
                    getString(it.getDisplayNameRes()),
                    it.formatSubIssues(this)
                )
            }
        }
        // displayRemarks and the scooter variants write into this same TextView, so the last call
        // wins.
        findViewById<TextView>(R.id.issuesText).text = formattedIssueList
    }

    override fun displayRemarks(remarks: List<Remark>) {
        // Each remark goes on its own line, with its name resolved from its key.
        val formattedRemarksList = remarks.joinToString("\n") { remark ->
            val remarkName = issueTypeStringFromRemarksKey(remark.name)
            when (val description = remark.description) {
                is Description.Multiple -> {
                    // Subtype names are joined with ", " (the joinToString default), and each one
                    // is decapitalised before the whole string is capitalised. For example,
                    // "Brake" and "Light" become "Brake, light". Null subtypeKeys yield an empty
                    // description.
                    val description = description.subtypeKeys.orEmpty().joinToString {
                        issueSubtypeStringFromRemarksKey(it)
                            .decapitalize(Locale.getDefault())
                    }.capitalize(Locale.getDefault())
                    getString(R.string.swap_detail_issue, remarkName, description)
                }
                else -> {
                    // Descriptions that are not Multiple show only the remark name.
                    getString(R.string.swap_detail_issue_alt, remarkName)
                }
            }
        }
        findViewById<TextView>(R.id.issuesText).text = formattedRemarksList
    }

    override fun displayIssueForScooterOrKick(issue: Issue) {
        // Expects the specification to be an IssueDescription; any other type throws
        // ClassCastException.
        val description = issue.specification as IssueDescription
        findViewById<TextView>(R.id.issuesText).text = description.text
    }

    override fun displayRemarkForScooterOrKick(remark: Remark) {
        // Expects a Description.Single; any other description type throws ClassCastException.
        val description = remark.description as Description.Single
        findViewById<TextView>(R.id.issuesText).text = description.text
    }

    override fun showIssues() {
        // The label and text are always toggled together; GONE in hideIssues also removes the
        // space they take up.
        findViewById<TextView>(R.id.issuesLabel).visibility = View.VISIBLE
        findViewById<TextView>(R.id.issuesText).visibility = View.VISIBLE

    }

    override fun hideIssues() {
        findViewById<TextView>(R.id.issuesLabel).visibility = View.GONE
        findViewById<TextView>(R.id.issuesText).visibility = View.GONE
    }
    //endregion

}
