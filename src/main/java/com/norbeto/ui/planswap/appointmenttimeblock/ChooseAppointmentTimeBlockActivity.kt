/*
 * Screen where the user picks a day and then an appointment time block. Taps go to the presenter,
 * and the presenter answers through the ChooseAppointmentTimeBlockView callbacks, which switch
 * between the loader, the block list, the "full" view and the error messages. onCreate reads the
 * issues and location extras and injects before anything else. It then wires the toolbar, lists
 * and button, and only then calls viewReady. The presenter is attached in onStart and detached in
 * onStop. Continue goes through presenter.submit, which can call navigateToConfirmation to open
 * SummaryActivity.
 */
package com.norbeto.ui.planswap.appointmenttimeblock

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.data.Issue
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.Location
import com.norbeto.databinding.ActivityChooseTimeBlockBinding
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.planswap.EXTRA_LOCATION
import com.norbeto.ui.planswap.EXTRA_SELECTED_ISSUES
import com.norbeto.ui.planswap.appointmenttimeblock.di.ChooseAppointmentTimeBlockModule
import com.norbeto.ui.planswap.appointmenttimeblock.di.DaggerChooseAppointmentTimeBlockComponent
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockAdapter
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockDecoration
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockItem
import com.norbeto.ui.planswap.storetimeblock.days.DateWithSelection
import com.norbeto.ui.planswap.storetimeblock.days.DaysAdapter
import com.norbeto.ui.planswap.storetimeblock.days.HorizontalSpaceDecoration
import com.norbeto.ui.planswap.summary.SummaryActivity
import com.norbeto.utils.hide
import com.norbeto.utils.show

import javax.inject.Inject

class ChooseAppointmentTimeBlockActivity : BaseMenuActivity(), ChooseAppointmentTimeBlockView {

    private lateinit var binding: ActivityChooseTimeBlockBinding

    @Inject
    lateinit var chooseAppointmentTimeBlockTracker: ChooseAppointmentTimeBlockTracker

    @Inject
    lateinit var presenter: ChooseAppointmentTimeBlockPresenter

    /**
     * The lambda reads the lateinit tracker and presenter only when a day is tapped, so creating
     * the adapter before injection is fine. Hiding the full view first keeps the previous day's
     * "full" notice from showing while the new day loads.
     */
    private val daysAdapter = DaysAdapter { date ->
        binding.fullView.hide()
        chooseAppointmentTimeBlockTracker.trackAppointmentDayClick()
        presenter.selectDay(date)
    }

    private val appointmentBlocksAdapter = AppointmentBlockAdapter { appointmentBlock ->
        chooseAppointmentTimeBlockTracker.trackAppointmentTimeClicked()
        presenter.selectAppointmentBlock(appointmentBlock)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and all view setup, so the injected presenter and tracker
        // exist before any listener or viewReady can reach them.
        setupDependencyInjection()

        super.onCreate(savedInstanceState)
        // Inflates into the container supplied by the base menu activity and attaches it at once,
        // since the last argument is true.
        binding = ActivityChooseTimeBlockBinding.inflate(layoutInflater, getParentLayoutForViewBinding(), true)
        configureMenu()

        setupToolbar()
        setupDaysList()
        setupAppointmentBlocksList()

        binding.continueButton.setOnClickListener {
            chooseAppointmentTimeBlockTracker.trackContinueClicked()
            presenter.submit()
        }
        // Called last so that whatever the presenter displays first lands in adapters and views
        // that are already configured.
        presenter.viewReady()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onDetach in onStop, so the presenter is attached only while the screen is
        // visible.
        presenter.onAttach()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not once per creation, so returning from SummaryActivity counts
        // as another screen view.
        chooseAppointmentTimeBlockTracker.trackAppointmentScreen()
    }

    private fun setupDependencyInjection() {
        // If either extra is absent, creation stops with an IllegalStateException before the
        // component is built.
        val issues = intent.getParcelableArrayListExtra<Issue>(EXTRA_SELECTED_ISSUES)
            ?: throw IllegalStateException()
        val location = intent.getParcelableExtra<Location>(EXTRA_LOCATION)
            ?: throw IllegalStateException()

        DaggerChooseAppointmentTimeBlockComponent
            .builder()
            .applicationComponent(App.get(this).applicationComponent)
            .chooseAppointmentTimeBlockModule(ChooseAppointmentTimeBlockModule(this, issues, location))
            .baseMenuModule(BaseMenuModule(this))
            .build()
            .inject(this)
    }

    private fun setupToolbar() {
        binding.chooseTimeBlockToolbar.root.title = getString(R.string.location_swap_time_picker_title)
        binding.chooseTimeBlockToolbar.root.setNavigationIcon(R.drawable.ic_arrow_left)
        setSupportActionBar(binding.chooseTimeBlockToolbar.root)
        binding.chooseTimeBlockToolbar.root.setNavigationOnClickListener { finish() }
    }

    private fun setupDaysList() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.daysRecyclerView.layoutManager = layoutManager
        binding.daysRecyclerView.adapter = daysAdapter
        binding.daysRecyclerView.addItemDecoration(HorizontalSpaceDecoration(resources))

        // The carets scroll the horizontal day strip by a fixed dimension resource; left uses the
        // negated distance.
        val scrollToDistance = resources.getDimensionPixelSize(R.dimen.days_scroll_amount)
        binding.caretLeft.setOnClickListener { binding.daysRecyclerView.smoothScrollBy(-scrollToDistance, 0) }
        binding.caretRight.setOnClickListener { binding.daysRecyclerView.smoothScrollBy(scrollToDistance, 0) }
    }

    private fun setupAppointmentBlocksList() {
        val layoutManager = LinearLayoutManager(this)
        binding.appointmentBlocksRecyclerView.layoutManager = layoutManager
        binding.appointmentBlocksRecyclerView.adapter = appointmentBlocksAdapter
        binding.appointmentBlocksRecyclerView.addItemDecoration(AppointmentBlockDecoration(resources))
        // With no item animator, list resubmissions redraw at once, without RecyclerView's default
        // change animations.
        binding.appointmentBlocksRecyclerView.itemAnimator = null
    }

    override fun displayDays(days: List<DateWithSelection>) {
        daysAdapter.submitList(days)
    }

    override fun displayAppointmentBlocks(appointmentBlocks: List<AppointmentBlockItem>) {
        // A successful load clears both the loader and the "full" state, so the list is the only
        // content shown.
        binding.loaderLayout.loader.hide()
        binding.fullView.hide()
        binding.appointmentBlocksRecyclerView.show()
        appointmentBlocksAdapter.submitList(appointmentBlocks)
    }

    /**
     * Swaps the list out for the full notice; the loader is left as it is here.
     */
    override fun displayAppointmentsFull() {
        binding.fullView.show()
        binding.appointmentBlocksRecyclerView.hide()
    }

    override fun displayAppointBlocksLoader() {
        // Wrapped in runOnUiThread so the presenter may call this from a background thread.
        // Submitting an empty list removes the previous day's blocks while loading.
        runOnUiThread {
            binding.loaderLayout.loader?.let {
                it.show()
                appointmentBlocksAdapter.submitList(listOf())
            }
        }
    }

    override fun showNoConnectionError() {
        // Each error method hides the loader first, then shows its own message string in the
        // shared error view.
        binding.loaderLayout.loader.hide()
        binding.chooseTimeBlockError.show(getString(R.string.network_error_no_internet))
    }

    override fun showServerError() {
        binding.loaderLayout.loader.hide()
        binding.chooseTimeBlockError.show(getString(R.string.network_error_connection_failed))
    }

    override fun showGeneralError() {
        binding.loaderLayout.loader.hide()
        binding.chooseTimeBlockError.show(getString(R.string.general_error))
    }

    override fun navigateToConfirmation(
        block: AppointmentBlock, selectedIssues: List<Issue>, location: Location
    ) {
        // The location is passed by name, which leaves SummaryActivity.start's other parameters at
        // their defaults.
        SummaryActivity.start(this, block, selectedIssues, location = location)
    }

    override fun enableContinueButton() {
        binding.continueButton.isEnabled = true
    }

    override fun disableContinueButton() {
        binding.continueButton.isEnabled = false
    }

    override fun displayMonthYearHeader(date: String) {
        binding.monthTextView.text = date
    }

    companion object {
        /**
         * Starts this screen with the given issues and an optional location as intent extras.
         */
        fun start(
            context: Context,
            selectedIssues: List<Issue>,
            location: Location? = null
        ) {
            context.startActivity(Intent(context, ChooseAppointmentTimeBlockActivity::class.java).apply {
                // Copying into an ArrayList is needed because putParcelableArrayListExtra accepts
                // only an ArrayList, whatever List type the caller passed.
                putParcelableArrayListExtra(EXTRA_SELECTED_ISSUES, ArrayList(selectedIssues))
                putExtra(EXTRA_LOCATION, location)
            })
        }
    }
}
