/*
 * Shows a list of stores for the selected issues and forwards the user's choices to
 * MiveNiaPresenter, which calls back through the MiveNiaView methods to show stores, errors, the
 * loader and navigation. The selected issues arrive as an intent extra and are handed to the
 * Dagger module, so start is the entry point that supplies them. Every click is first reported to
 * MiveNiaTracker and then passed to the presenter. The presenter is attached in onStart and
 * detached in onStop, while loadStores is called once in onCreate, before the first attach.
 */
package com.norbeto.ui.planswap.mivenia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.databinding.ActivityMiveNiaBinding
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.planswap.mivenia.di.DaggerMiveNiaComponent
import com.norbeto.ui.planswap.mivenia.di.MiveNiaModule
import com.norbeto.ui.planswap.searchswaplocation.SearchSwapLocationActivity
import com.norbeto.ui.planswap.storetimeblock.ChooseStoreTimeBlockActivity
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockDecoration
import javax.inject.Inject

class MiveNiaActivity : BaseMenuActivity(), MiveNiaView {

    private lateinit var binding: ActivityMiveNiaBinding

    @Inject lateinit var presenter: MiveNiaPresenter
    @Inject lateinit var miveNiaTracker: MiveNiaTracker
    /**
     * The lambda reads miveNiaTracker and presenter only when a row is clicked, so creating the
     * adapter before injection does not touch the lateinit fields.
     */
    private val adapter = StoreAdapter { store ->
        miveNiaTracker.trackStoreClicked()
        presenter.selectStore(store)
    }


    override fun onStart() {
        super.onStart()
        presenter.onAttach()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before anything below uses presenter or miveNiaTracker,
        // since those lateinit fields throw if read before inject.
        setupDependencyInjection()
        super.onCreate(savedInstanceState)
        // Inflates into the container supplied by BaseMenuActivity and attaches the layout there.
        binding = ActivityMiveNiaBinding.inflate(layoutInflater, getParentLayoutForViewBinding(), true)
        configureMenu()
        setupToolbar()
        setupStoreList()
        // Runs once per activity creation. The result is expected back through displayStores or
        // one of the error methods.
        presenter.loadStores()

        binding.miveNiaContinueButton.setOnClickListener {
            miveNiaTracker.trackContinueClicked()
            presenter.submit()
        }

        binding.miveNiaAtLocationButton.setOnClickListener {
            miveNiaTracker.searchSwapLocationClicked()
            presenter.miveNiaAtLocationClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning from a later screen counts as another view.
        miveNiaTracker.trackMiveNiaScreen()
    }

    private fun setupDependencyInjection() {
        // A missing extra fails fast, so the activity must be opened through start.
        val selectedIssues = intent.getParcelableArrayListExtra<Issue>(EXTRA_SELECTED_ISSUES)
                ?: throw IllegalStateException()

        DaggerMiveNiaComponent.builder()
                .applicationComponent(App.get(this).applicationComponent)
                .miveNiaModule(MiveNiaModule(this, selectedIssues))
                .baseMenuModule(BaseMenuModule(this))
                .build()
                .inject(this)
    }

    private fun setupToolbar() {
        binding.miveNiaToolbar.root.title = getString(R.string.swap_store_selection_title)
        binding.miveNiaToolbar.root.setNavigationIcon(R.drawable.ic_arrow_left)
        setSupportActionBar(binding.miveNiaToolbar.root)
        // The back arrow only finishes this screen.
        binding.miveNiaToolbar.root.setNavigationOnClickListener { finish() }
    }

    private fun setupStoreList() {
        binding.miveNiaList.layoutManager = LinearLayoutManager(this)
        binding.miveNiaList.adapter = adapter
        binding.miveNiaList.addItemDecoration(AppointmentBlockDecoration(resources))
    }

    override fun displayStores(stores: List<StoreWithSelection>) {
        // The loader is hidden on success and on each error path, and only showLoader makes it
        // visible.
        binding.loaderLayout.loader.visibility = View.GONE

        adapter.submitList(stores)
    }

    override fun showNoConnectionError() {
        binding.loaderLayout.loader.visibility = View.GONE
        binding.miveNiaError.show(getString(R.string.network_error_no_internet))
    }

    override fun showServerError() {
        binding.loaderLayout.loader.visibility = View.GONE
        binding.miveNiaError.show(getString(R.string.network_error_connection_failed))
    }

    override fun showGeneralError() {
        binding.loaderLayout.loader.visibility = View.GONE
        binding.miveNiaError.show(getString(R.string.general_error))
    }

    override fun showLoader() {
        binding.loaderLayout.loader.visibility = View.VISIBLE
    }

    override fun navigateToChooseStoreTimeBlock(store: Store, selectedIssues: List<Issue>) {
        ChooseStoreTimeBlockActivity.start(this, store, selectedIssues)
    }

    override fun navigateToSearchSwapLocation(selectedIssues: List<Issue>) {
        SearchSwapLocationActivity.start(this, selectedIssues)
    }

    /**
     * Only enables the button; this class never disables it.
     */
    override fun enableContinueButton() {
        binding.miveNiaContinueButton.isEnabled = true
    }

    companion object {
        private const val EXTRA_SELECTED_ISSUES = "EXTRA_SELECTED_ISSUES"

        fun start(context: Context, selectedIssues: List<Issue>) {
            context.startActivity(Intent(context, MiveNiaActivity::class.java).apply {
                // Copied into an ArrayList because the intent API takes that type, and each Issue
                // must be Parcelable to go into the extra.
                putParcelableArrayListExtra(EXTRA_SELECTED_ISSUES, ArrayList(selectedIssues))
            })
        }
    }
}
