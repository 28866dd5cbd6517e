/*
 * Runs the screen where the user picks a day and then an appointment time block at a store before
 * continuing to a summary. The store and the chosen issues arrive as intent extras and are read
 * before super.onCreate to build the Dagger component that injects the presenter and tracker.
 * Clicks from the two adapters and the continue button are logged with the tracker and then
 * forwarded to the presenter. The presenter answers through the ChooseStoreTimeBlockView methods,
 * which fill the lists, switch between the loader, full and closed views, and show errors. The
 * presenter is attached in onStart and detached in onStop, and viewReady is called once, at the
 * end of onCreate.
 */
package com.norbeto.ui.planswap.storetimeblock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.databinding.ActivityChooseTimeBlockBinding
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockAdapter
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockDecoration
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockItem
import com.norbeto.ui.planswap.storetimeblock.days.DateWithSelection
import com.norbeto.ui.planswap.storetimeblock.days.DaysAdapter
import com.norbeto.ui.planswap.storetimeblock.days.HorizontalSpaceDecoration
import com.norbeto.ui.planswap.storetimeblock.di.ChooseStoreTimeBlockModule
import com.norbeto.ui.planswap.storetimeblock.di.DaggerChooseStoreTimeBlockComponent
import com.norbeto.ui.planswap.summary.SummaryActivity
import com.norbeto.ui.widgets.ErrorPopupView
import com.norbeto.utils.hide
import javax.inject.Inject

class ChooseStoreTimeBlockActivity : BaseMenuActivity(), ChooseStoreTimeBlockView {

    private lateinit var binding: ActivityChooseTimeBlockBinding

    companion object {
        /**
         * The extra keys here must match the ones setupDependencyInjection reads back. The issues
         * are copied into an ArrayList because putParcelableArrayListExtra accepts only that type.
         */
        fun start(context: Context, store: Store, selectedIssues: List<Issue>) {
            val intent = Intent(context, ChooseStoreTimeBlockActivity::class.java)
            intent.putExtra("EXTRA_STORE", store)
            intent.putParcelableArrayListExtra("EXTRA_SELECTED_ISSUES", ArrayList(selectedIssues))
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var presenter: ChooseStoreTimeBlockPresenter

    @Inject
    lateinit var chooseStoreTimeBlockTracker: ChooseStoreTimeBlockTracker

    /**
     * Both adapters are built when the activity is constructed, but their lambdas read the
     * lateinit presenter and tracker only on a click, which comes after injection in onCreate.
     */
    private val daysAdapter = DaysAdapter { date ->
        chooseStoreTimeBlockTracker.trackDayClicked()
        presenter.selectDay(date)
    }

    private val appointmentBlocksAdapter = AppointmentBlockAdapter { block ->
        chooseStoreTimeBlockTracker.trackAppointmentClicked()
        presenter.selectAppointmentBlock(block)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields already exist when the base
        // class and the setup steps below run.
        setupDependencyInjection()
        super.onCreate(savedInstanceState)
        // Inflates into the base menu's parent layout with attachToParent true, so this screen's
        // views sit inside the shared menu frame.
        binding = ActivityChooseTimeBlockBinding.inflate(layoutInflater, getParentLayoutForViewBinding(), true)
        configureMenu()
        setupToolbar()
        setupDaysList()
        setupAppointmentBlocksList()
        binding.continueButton.setOnClickListener {
            chooseStoreTimeBlockTracker.trackContinueClicked()
            presenter.submit()
        }
        // Called last so that any display callback the presenter makes finds the adapters,
        // decorations and listeners already in place.
        presenter.viewReady()
    }

    override fun onResume() {
        super.onResume()
        chooseStoreTimeBlockTracker.trackChooseStoreTimeScreen()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onDetach in onStop, so the presenter is attached only while the activity is
        // visible.
        presenter.onAttach()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    private fun setupDependencyInjection() {
        // A missing extra throws IllegalStateException and stops the screen, so every launch has
        // to go through start or supply the same keys.
        val store = intent.getParcelableExtra<Store>("EXTRA_STORE")
            ?: throw IllegalStateException()
        val selectedIssues = intent.getParcelableArrayListExtra<Issue>("EXTRA_SELECTED_ISSUES")
            ?: throw IllegalStateException()
        DaggerChooseStoreTimeBlockComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .chooseStoreTimeBlockModule(ChooseStoreTimeBlockModule(this, store, selectedIssues))
            .baseMenuModule(BaseMenuModule(this))
            .build().inject(this)
    }

    private fun setupToolbar() {
        binding.chooseTimeBlockToolbar.root.title = getString(R.string.store_swap_time_picker_title)
        binding.chooseTimeBlockToolbar.root.setNavigationIcon(R.drawable.ic_arrow_left)
        setSupportActionBar(binding.chooseTimeBlockToolbar.root)
        binding.chooseTimeBlockToolbar.root.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupDaysList() {
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.daysRecyclerView.layoutManager = linearLayoutManager
        binding.daysRecyclerView.adapter = daysAdapter
        val daysItemDecoration = HorizontalSpaceDecoration(resources)
        binding.daysRecyclerView.addItemDecoration(daysItemDecoration)

        // Each caret scrolls by one fixed pixel distance, negated for left; for example, a 200 px
        // dimension moves the list 200 px either way.
        val scrollValue = resources.getDimensionPixelSize(R.dimen.days_scroll_amount)
        binding.caretLeft.setOnClickListener {
            binding.daysRecyclerView.smoothScrollBy(-scrollValue, 0)
        }
        binding.caretRight.setOnClickListener {
            binding.daysRecyclerView.smoothScrollBy(scrollValue, 0)
        }
    }

    private fun setupAppointmentBlocksList() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.appointmentBlocksRecyclerView.layoutManager = linearLayoutManager
        binding.appointmentBlocksRecyclerView.adapter = appointmentBlocksAdapter
        val appointmentDecoration = AppointmentBlockDecoration(resources)
        binding.appointmentBlocksRecyclerView.addItemDecoration(appointmentDecoration)
        // Without an item animator, a resubmitted list of blocks redraws at once instead of
        // animating changed rows.
        binding.appointmentBlocksRecyclerView.itemAnimator = null
    }

    override fun displayDays(days: List<DateWithSelection>) {
        daysAdapter.submitList(days)
    }

    // When the appointment blocks gets set, the loader is removed
    override fun displayAppointmentBlocks(appointmentBlocks: List<AppointmentBlockItem>) {
        // The loader is hidden even for an empty list, but the full and closed views are cleared
        // only when blocks exist. An empty result therefore keeps whatever displayFull or
        // displayClosed set.
        binding.loaderLayout.loader.visibility = View.GONE
        appointmentBlocksAdapter.submitList(appointmentBlocks)
        if (appointmentBlocks.isNotEmpty()) {
            hideFullAndClosedViews()
        }
    }

    // Shows the loader, hides the full and closed views and clears the appointment blocks
    override fun displayAppointBlocksLoader() {
        // Work is posted with runOnUiThread, so this can be called from any thread. Inside apply,
        // hideFullAndClosedViews and submitList resolve to the activity.
        runOnUiThread {
            binding.loaderLayout.loader?.apply {
                visibility = View.VISIBLE
                hideFullAndClosedViews()
                appointmentBlocksAdapter.submitList(emptyList())
            }
        }
    }

    private fun hideFullAndClosedViews() {
        binding.fullView.visibility = View.GONE
        binding.storeClosedView.visibility = View.GONE
    }

    /**
     * The full and closed views are kept exclusive: showing one always hides the other.
     */
    override fun displayClosed() {
        runOnUiThread {
            binding.fullView.visibility = View.GONE
            binding.storeClosedView.visibility = View.VISIBLE
        }
    }

    // When displayFull gets called, the fullView gets set as visible and the storeClosedView is hidden
    override fun displayFull() {
        runOnUiThread {
            binding.fullView.visibility = View.VISIBLE
            binding.storeClosedView.visibility = View.GONE
        }
    }

    override fun showNoConnectionError() {
        // Each error path first hides the loader with the hide extension, then shows its own
        // string resource in the same error popup.
        binding.loaderLayout.loader.hide()
        val error = getString(R.string.network_error_no_internet)
        binding.chooseTimeBlockError.show(error)
    }

    override fun showServerError() {
        binding.loaderLayout.loader.hide()
        val error = getString(R.string.network_error_connection_failed)
        binding.chooseTimeBlockError.show(error)
    }

    override fun showGeneralError() {
        binding.loaderLayout.loader.hide()
        val error = getString(R.string.general_error)
        binding.chooseTimeBlockError.show(error)
    }

    override fun navigateToConfirmation(
        block: AppointmentBlock,
        selectedIssues: List<Issue>,
        store: Store
    ) {
        // This activity is not finished, so pressing back from the summary returns to this picker.
        SummaryActivity.start(this, block, selectedIssues, store)
    }

    override fun enableContinueButton() {
        // Nothing in this class sets the button back to disabled, so it stays enabled once the
        // presenter calls this.
        binding.continueButton.isEnabled = true
    }

    override fun displayMonthYearHeader(date: String) {
        // The text is shown exactly as the presenter formatted it.
        binding.monthTextView.text = date
    }
}
