/*
 * Shows a screen where the user picks a day, then a time block at a store, forwarding each tap to
 * an injected presenter and drawing whatever the presenter sends back through the view interface.
 * onCreate hands the presenter the store and issues from the launching intent, builds both lists,
 * wires the continue button and only then calls viewReady. The presenter is attached in onStart
 * and detached in onStop. Some display methods switch to the main thread with runOnUiThread and
 * others touch views directly. Continuing opens the summary screen.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbeto.R
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.UiFlowState
import com.norbeto.databinding.ActivityChooseTimeBlockBinding
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockAdapter
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockDecoration
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockItem
import com.norbeto.presentation.ui.planswap.storetimeblock.days.DateWithSelection
import com.norbeto.presentation.ui.planswap.storetimeblock.days.DaysAdapter
import com.norbeto.presentation.ui.planswap.storetimeblock.days.HorizontalSpaceDecoration
import com.norbeto.presentation.ui.planswap.summary.SummaryActivity
import com.norbeto.utils.hide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChooseStoreTimeBlockActivity : Hilt_ChooseStoreTimeBlockActivity(), ChooseStoreTimeBlockView {

    @Inject
    lateinit var chooseStoreTimeBlockTracker: ChooseStoreTimeBlockTracker

    @Inject
    lateinit var presenter: ChooseStoreTimeBlockPresenter

    private lateinit var binding: ActivityChooseTimeBlockBinding

    /**
     * Each day tap is tracked first and then passed to the presenter, which owns the selection and
     * pushes the updated list back through displayDays.
     */
    private val daysAdapter = DaysAdapter {
        chooseStoreTimeBlockTracker.trackDayClicked()
        presenter.selectDay(it)
    }
    /**
     * Block taps follow the same path as day taps: tracked first, then handed to the presenter.
     */
    private val appointmentBlocksAdapter = AppointmentBlockAdapter {
        chooseStoreTimeBlockTracker.trackAppointmentClicked()
        presenter.selectAppointmentBlock(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout exists so the presenter has its store and issues before
        // viewReady. Missing extras throw, so the activity must be launched with the keys used by
        // start below.
        setupPresenterArgs()

        binding = ActivityChooseTimeBlockBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupDaysList()
        setupAppointmentBlocksList()

        binding.continueButton.setOnClickListener {
            chooseStoreTimeBlockTracker.trackContinueClicked()
            presenter.submit()
        }
        // Called last, after both adapters and all listeners are in place, so anything the
        // presenter displays in response finds the views ready.
        presenter.viewReady()
    }

    override fun onResume() {
        super.onResume()
        chooseStoreTimeBlockTracker.trackChooseStoreTimeScreen()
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

    private fun setupPresenterArgs() {
        val store =
            intent.getParcelableExtra<Store>("EXTRA_STORE") ?: throw IllegalStateException()
        presenter.store = store

        val selectedIssues = intent.getParcelableArrayListExtra<Issue>("EXTRA_SELECTED_ISSUES")
            ?: throw IllegalStateException()
        presenter.selectedIssues = selectedIssues
    }

    private fun setupDaysList() {
        binding.daysRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.daysRecyclerView.adapter = daysAdapter
        binding.daysRecyclerView.addItemDecoration(HorizontalSpaceDecoration(resources))
        // A pixel distance from resources; the left caret scrolls by its negative and the right
        // caret by its positive value, horizontally only.
        val daysScrollAmount = resources.getDimensionPixelSize(R.dimen.days_scroll_amount)
        binding.caretLeft.setOnClickListener {
            binding.daysRecyclerView.smoothScrollBy((-daysScrollAmount), 0)
        }
        binding.caretRight.setOnClickListener {
            binding.daysRecyclerView.smoothScrollBy((daysScrollAmount), 0)
        }
    }

    private fun setupAppointmentBlocksList() {
        binding.appointmentBlocksRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.appointmentBlocksRecyclerView.adapter = appointmentBlocksAdapter
        binding.appointmentBlocksRecyclerView.addItemDecoration(AppointmentBlockDecoration(resources))
        // With no item animator, resubmitted lists such as selection changes redraw without change
        // animations.
        binding.appointmentBlocksRecyclerView.itemAnimator = null
    }

    override fun displayDays(days: List<DateWithSelection>) {
        daysAdapter.submitList(days)
    }

    /**
     * The loader is always hidden. The full and closed views are cleared only for a non-empty
     * list, so an empty list keeps whichever one displayFull or displayClosed last showed.
     */
    override fun displayAppointmentBlocks(appointmentBlocks: List<AppointmentBlockItem>) {
        binding.loaderLayout.loader.visibility = View.GONE
        appointmentBlocksAdapter.submitList(appointmentBlocks)
        if (appointmentBlocks.isNotEmpty()) {
            hideFullAndClosedViews()
        }
    }

    /**
     * While loading, the old blocks and both status views are cleared so only the loader shows.
     */
    override fun displayAppointBlocksLoader() {
        runOnUiThread {
            binding.loaderLayout.loader.visibility = View.VISIBLE
            hideFullAndClosedViews()
            appointmentBlocksAdapter.submitList(emptyList())
        }
    }

    private fun hideFullAndClosedViews() {
        binding.fullView.visibility = View.GONE
        binding.storeClosedView.visibility = View.GONE
    }

    /**
     * Closed and full are shown one at a time: each hides the other.
     */
    override fun displayClosed() {
        runOnUiThread {
            binding.fullView.visibility = View.GONE
            binding.storeClosedView.visibility = View.VISIBLE
        }
    }

    override fun displayFull() {
        runOnUiThread {
            binding.fullView.visibility = View.VISIBLE
            binding.storeClosedView.visibility = View.GONE
        }
    }

    /**
     * All three error methods hide the loader and show a message in the same error view, leaving
     * the lists as they are.
     */
    override fun showNoConnectionError() {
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

    /**
     * Only the block, issues and store are passed on to the summary screen.
     */
    override fun navigateToConfirmation(
        block: AppointmentBlock,
        selectedIssues: List<Issue>,
        store: Store,
        bookedSwapBlock: BookedSwapBlock?
    ) {
        SummaryActivity.start(this, block, selectedIssues, store)
    }

    /**
     * Enabling sets the button directly, while disabling goes through runOnUiThread.
     */
    override fun enableContinueButton() {
        binding.continueButton.isEnabled = true
    }

    override fun disableContinueButton() {
        runOnUiThread { binding.continueButton.isEnabled = false }
    }

    override fun displayMonthYearHeader(date: String?) {
        binding.monthTextView.text = date
    }

    /**
     * Both flow states map to their own toolbar title and button label. The toolbar, including the
     * support action bar, is set up only when the presenter calls this.
     */
    override fun setupStateSpecificText(state: UiFlowState) {
        val toolbarTitleResource = when (state) {
            UiFlowState.SCAN_FLOW -> R.string.scan_swap_time_picker_title
            UiFlowState.DEFAULT_FLOW -> R.string.store_swap_time_picker_title
        }
        val continueButtonText = when (state) {
            UiFlowState.SCAN_FLOW -> R.string.scan_swap_time_picker_reserve_timeslot_button
            UiFlowState.DEFAULT_FLOW -> R.string.store_swap_time_picker_continue_button
        }
        setupToolbar(toolbarTitleResource)
        binding.continueButton.text = getString(continueButtonText)
    }

    private fun setupToolbar(title: Int) {
        binding.chooseTimeBlockToolbar.toolbarTitleTv.text = getString(title)
        setSupportActionBar(binding.chooseTimeBlockToolbar.toolbar)
        binding.chooseTimeBlockToolbar.backBtn.setOnClickListener {
            finish()
        }
    }

    companion object {
        /**
         * Uses the same extra keys that setupPresenterArgs reads. The issues are copied into an
         * ArrayList because the parcelable list extra needs one.
         */
        fun start(context: Context, store: Store, selectedIssues: List<Issue>) {
            val intent = Intent(context, ChooseStoreTimeBlockActivity::class.java)
            intent.putExtra("EXTRA_STORE", store)
            intent.putParcelableArrayListExtra("EXTRA_SELECTED_ISSUES", ArrayList(selectedIssues))
            context.startActivity(intent)
        }
    }
}
