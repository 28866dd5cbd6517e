/*
 * Shows a list of stores for the issues passed in and acts as the view for an injected presenter
 * that makes every decision. The issues are read from the launch intent and handed to the
 * presenter before the layout is built, then the presenter loads stores and calls back through the
 * view methods to show the list, the loader, an error or a next screen. Taps on stores, buttons
 * and back are forwarded to the presenter. Presenter attach and detach follow onStart and onStop,
 * and onResume is passed on.
 */
package com.norbeto.presentation.ui.planswap.mivenia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbeto.R
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.databinding.ActivityMiveNiaBinding
import com.norbeto.presentation.ui.planswap.planning_engine.choose_address.AppointmentChooseAddressActivity
import com.norbeto.presentation.ui.planswap.searchswaplocation.SearchSwapLocationActivity
import com.norbeto.presentation.ui.planswap.storetimeblock.ChooseStoreTimeBlockActivity
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockDecoration
import com.norbeto.utils.backHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MiveNiaActivity : MiveNiaView, Hilt_MiveNiaActivity() {

    companion object {
        private const val EXTRA_SELECTED_ISSUES = "EXTRA_SELECTED_ISSUES"

        /**
         * The list is copied into an ArrayList because putParcelableArrayListExtra only accepts
         * that type, so each Issue travels as a Parcelable.
         */
        fun start(context: Context, selectedIssues: List<Issue>) {
            val intent = Intent(context, MiveNiaActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_SELECTED_ISSUES, ArrayList(selectedIssues))
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityMiveNiaBinding
    /**
     * The lambda reads presenter only when a store is tapped, so building the adapter before the
     * lateinit presenter is injected does not touch it early.
     */
    private val adapter = StoreAdapter { presenter.selectStore(it) }

    @Inject
    lateinit var presenter: MiveNiaPresenter

    override fun onStart() {
        super.onStart()
        // Attach here and detach in onStop pair up, so each visible period of the screen gets
        // exactly one attach and one detach.
        presenter.onAttach()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before getUserAndLoadStores so the presenter already holds the issues when
        // loading starts.
        setupPresenterArgs()

        binding = ActivityMiveNiaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupStoreList()

        // Runs once per onCreate, so a recreated activity starts the load again.
        presenter.getUserAndLoadStores()

        binding.miveNiaContinueButton.setOnClickListener {
            presenter.submit()
        }
        binding.miveNiaAtLocationButton.setOnClickListener {
            presenter.miveNiaAtLocationClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    private fun setupPresenterArgs() {
        val selectedIssues = intent.getParcelableArrayListExtra<Issue>(EXTRA_SELECTED_ISSUES)
            ?: throw IllegalStateException()
        presenter.selectedIssues = selectedIssues
    }

    private fun setupToolbar() {
        binding.miveNiaToolbar.toolbarTitleTv.text = getString(R.string.swap_store_selection_title)
        setSupportActionBar(binding.miveNiaToolbar.toolbar)

        binding.miveNiaToolbar.backBtn.setOnClickListener {
            // The presenter is told before finish so it can react while the activity still exists.
            presenter.onBackButton()
            finish()
        }

        // System back behaves like the toolbar back button
        backHandler {
            presenter.onBackButton()
            finish()
        }
    }

    private fun setupStoreList() {
        binding.miveNiaList.layoutManager = LinearLayoutManager(this)
        binding.miveNiaList.adapter = adapter
        binding.miveNiaList.addItemDecoration(AppointmentBlockDecoration(resources))
    }

    override fun displayStores(stores: List<StoreWithSelection>) {
        // Every result callback hides the loader; showLoader is the only call that turns it back
        // on.
        binding.loaderLayout.loader.isVisible = false
        adapter.submitList(stores)
    }

    override fun showNoConnectionError() {
        binding.loaderLayout.loader.isVisible = false
        val message = getString(R.string.network_error_no_internet)
        binding.miveNiaError.show(message)
    }

    override fun showServerError() {
        binding.loaderLayout.loader.isVisible = false
        val message = getString(R.string.network_error_connection_failed)
        binding.miveNiaError.show(message)
    }

    override fun showGeneralError() {
        binding.loaderLayout.loader.isVisible = false
        val message = getString(R.string.general_error)
        binding.miveNiaError.show(message)
    }

    override fun showLoader() {
        binding.loaderLayout.loader.isVisible = true
    }

    override fun navigateToChooseStoreTimeBlock(store: Store, selectedIssues: List<Issue>) {
        ChooseStoreTimeBlockActivity.start(this, store, selectedIssues)
    }

    override fun navigateToSearchSwapLocation(selectedIssues: List<Issue>, plannerEngine: Boolean) {
        // The flag from the presenter picks one of two address screens; both receive the same
        // issue list.
        if (plannerEngine) {
            AppointmentChooseAddressActivity.start(this, selectedIssues)
        } else {
            SearchSwapLocationActivity.start(this, selectedIssues)
        }
    }

    override fun enableContinueButton() {
        binding.miveNiaContinueButton.isEnabled = true
    }

    override fun allowOnlyStoreAppointments(enabled: Boolean) {
        // The at-location button is hidden when only store appointments are allowed.
        binding.miveNiaAtLocationButton.isVisible = !enabled
    }
}
