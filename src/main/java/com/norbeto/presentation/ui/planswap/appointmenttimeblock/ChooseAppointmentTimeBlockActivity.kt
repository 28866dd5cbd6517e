/*
 * An Android screen where the user picks a day and then an appointment time block for
 * already-selected issues at a location, then moves on to the summary screen. It acts as a passive
 * view: onCreate reads the issues and location from the intent and hands them to the injected
 * presenter. Day taps, block taps and the continue button are forwarded to the presenter, which
 * calls back into the display and show methods here. The presenter is attached in onStart and
 * detached in onStop, and each resume is forwarded to it. Only the loader and disable-button
 * callbacks post their work with runOnUiThread; the rest touch views directly.
 */
package com.norbeto.presentation.ui.planswap.appointmenttimeblock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbeto.R
import com.norbeto.data.Issue
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.Location
import com.norbeto.data.models.UiFlowState
import com.norbeto.databinding.ActivityChooseTimeBlockBinding
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockAdapter
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockDecoration
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockItem
import com.norbeto.presentation.ui.planswap.storetimeblock.days.DateWithSelection
import com.norbeto.presentation.ui.planswap.storetimeblock.days.DaysAdapter
import com.norbeto.presentation.ui.planswap.storetimeblock.days.HorizontalSpaceDecoration
import com.norbeto.presentation.ui.planswap.summary.SummaryActivity
import com.norbeto.utils.backHandler
import com.norbeto.utils.hide
import com.norbeto.utils.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChooseAppointmentTimeBlockActivity : Hilt_ChooseAppointmentTimeBlockActivity(), ChooseAppointmentTimeBlockView {

    companion object {

        private const val EXTRA_SELECTED_ISSUES = "EXTRA_SELECTED_ISSUES"
        private const val EXTRA_LOCATION = "EXTRA_LOCATION"

        /**
         * Callers must pass a location even though the parameter defaults to null, because
         * setupPresenterArgs throws IllegalStateException when the location extra is absent.
         */
        fun start(context: Context, selectedIssues: List<Issue>, location: Location? = null) {
            val starter = Intent(context, ChooseAppointmentTimeBlockActivity::class.java)
            // The list is wrapped in an ArrayList because putParcelableArrayListExtra only accepts
            // that type.
            starter.putParcelableArrayListExtra(EXTRA_SELECTED_ISSUES, ArrayList(selectedIssues))
            starter.putExtra(EXTRA_LOCATION, location)
            context.startActivity(starter)
        }
    }

    private lateinit var binding: ActivityChooseTimeBlockBinding

    @Inject
    lateinit var presenter: ChooseAppointmentTimeBlockPresenter

    /**
     * This adapter is built when the activity is constructed, but binding is only read when a day
     * is tapped, which happens after onCreate has set it. The "appointments full" message is
     * hidden before the presenter loads the newly chosen day.
     */
    private val daysAdapter = DaysAdapter { date ->
        binding.fullView.hide()
        presenter.selectDay(date)
    }

    private val appointmentBlocksAdapter = AppointmentBlockAdapter { appointmentBlock ->
        presenter.selectAppointmentBlock(appointmentBlock)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments go to the presenter before any views exist, so issues and location are already
        // set when viewReady runs.
        setupPresenterArgs()

        binding = ActivityChooseTimeBlockBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupDaysList()
        setupAppointmentBlocksList()

        binding.continueButton.setOnClickListener {
            presenter.submit()
        }

        // viewReady comes last because the presenter may call the display methods right away, and
        // those need the binding, adapters and layout managers to be in place.
        presenter.viewReady()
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

    private fun setupPresenterArgs() {
        // A missing extra fails fast with IllegalStateException instead of leaving the presenter
        // without issues.
        val selectedIssues = intent.getParcelableArrayListExtra<Issue>(EXTRA_SELECTED_ISSUES) ?: throw IllegalStateException()
        presenter.selectedIssues = selectedIssues

        presenter.location = intent.getParcelableExtra(EXTRA_LOCATION) ?: throw IllegalStateException()
    }

    private fun setupDaysList() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.daysRecyclerView.layoutManager = layoutManager
        binding.daysRecyclerView.adapter = daysAdapter

        binding.daysRecyclerView.addItemDecoration(HorizontalSpaceDecoration(resources))

        // The caret arrows scroll the days list by a fixed amount
        val scrollAmount = resources.getDimensionPixelSize(R.dimen.days_scroll_amount)
        // The left caret scrolls by the negative of the same dimension, so both arrows move the
        // list the same distance in opposite directions.
        binding.caretLeft.setOnClickListener { binding.daysRecyclerView.smoothScrollBy(-scrollAmount, 0) }
        binding.caretRight.setOnClickListener { binding.daysRecyclerView.smoothScrollBy(scrollAmount, 0) }
    }

    private fun setupAppointmentBlocksList() {
        val layoutManager = LinearLayoutManager(this)
        binding.appointmentBlocksRecyclerView.layoutManager = layoutManager
        binding.appointmentBlocksRecyclerView.adapter = appointmentBlocksAdapter

        binding.appointmentBlocksRecyclerView.addItemDecoration(AppointmentBlockDecoration(resources))
        // With no item animator, submitted list changes are drawn without RecyclerView's default
        // change animations.
        binding.appointmentBlocksRecyclerView.itemAnimator = null
    }

    override fun displayDays(days: List<DateWithSelection>) {
        daysAdapter.submitList(days)
    }

    override fun displayAppointmentBlocks(appointmentBlocks: List<AppointmentBlockItem>) {
        // Mirrors displayAppointmentsFull: here the list is shown and the full message is hidden,
        // and there it is the other way round.
        binding.loaderLayout.loader.hide()
        binding.fullView.hide()
        binding.appointmentBlocksRecyclerView.show()
        appointmentBlocksAdapter.submitList(appointmentBlocks)
    }

    /**
     * The loader is hidden here, as the full message replaces it for this day.
     */
    override fun displayAppointmentsFull() {
        binding.loaderLayout.loader.hide()
        binding.fullView.show()
        binding.appointmentBlocksRecyclerView.hide()
    }

    override fun displayAppointBlocksLoader() {
        // Submitting an empty list removes the previous day's blocks while the loader is visible.
        runOnUiThread {
            binding.loaderLayout.loader.show()
            appointmentBlocksAdapter.submitList(emptyList())
        }
    }

    override fun navigateToConfirmation(
        block: AppointmentBlock,
        selectedIssues: List<Issue>,
        location: Location
    ) {
        SummaryActivity.start(
            context = this,
            block = block,
            selectedIssues = selectedIssues,
            location = location
        )
    }

    override fun showNoConnectionError() {
        // The error callbacks hide the loader but leave the block list and the full message as
        // they were. Each one shows its own string in chooseTimeBlockError.
        binding.loaderLayout.loader.hide()
        val text = getString(R.string.network_error_no_internet)
        binding.chooseTimeBlockError.show(text)
    }

    override fun showServerError() {
        binding.loaderLayout.loader.hide()
        val text = getString(R.string.network_error_connection_failed)
        binding.chooseTimeBlockError.show(text)
    }

    override fun showGeneralError() {
        binding.loaderLayout.loader.hide()
        val text = getString(R.string.general_error)
        binding.chooseTimeBlockError.show(text)
    }

    override fun enableContinueButton() {
        binding.continueButton.isEnabled = true
    }

    override fun disableContinueButton() {
        runOnUiThread {
            binding.continueButton.isEnabled = false
        }
    }

    override fun displayMonthYearHeader(date: String) {
        binding.monthTextView.text = date
    }

    override fun setupStateSpecificText(state: UiFlowState) {
        // These when blocks are expressions, so they must cover every UiFlowState value. A new
        // flow state will not compile until both titles are given for it.
        val toolbarTitle = when (state) {
            UiFlowState.SCAN_FLOW -> R.string.scan_swap_time_picker_title
            UiFlowState.DEFAULT_FLOW -> R.string.location_swap_time_picker_title
        }
        val continueButtonText = when (state) {
            UiFlowState.SCAN_FLOW -> R.string.scan_swap_time_picker_reserve_timeslot_button
            UiFlowState.DEFAULT_FLOW -> R.string.location_swap_time_picker_continue_button
        }
        setupToolbar(toolbarTitle)
        binding.continueButton.text = getString(continueButtonText)
    }

    private fun setupToolbar(title: Int) {
        binding.chooseTimeBlockToolbar.toolbarTitleTv.text = getString(title)
        // The binding's toolbar is made the support action bar each time a flow state's text is
        // applied.
        setSupportActionBar(binding.chooseTimeBlockToolbar.toolbar)
        // The on-screen back button and the system back action go through the same two steps: they
        // notify the presenter, then close the activity.
        binding.chooseTimeBlockToolbar.backBtn.setOnClickListener {
            presenter.onBackButton()
            finish()
        }

        backHandler {
            presenter.onBackButton()
            finish()
        }
    }
}
