/*
 * Shows a retail store's address, phone number and opening hours, with the data supplied by an
 * injected presenter. The activity implements OpeningHoursView: onStart attaches the presenter and
 * asks it to load the store whose id came in the start intent, and the presenter answers through
 * showStoreInfo, showOpeningHours or one of the error methods. onStop detaches it, so the
 * presenter is attached only between start and stop. Each click handler sends a tracking event to
 * the presenter before it acts.
 */
package com.norbeto.presentation.ui.retailstore.openingHours

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.ErrorPopupBinding
import app.config.addOnBackPressed
import app.config.dialPhone
import app.config.openDirections
import app.store.OpeningHoursAdapter
import app.store.OpeningHoursItem
import app.store.OpeningHoursView
import app.store.RetailStoreInfoViewModel
import app.store.StoreDetailPresenter
import com.norbeto.R
import javax.inject.Inject

class OpeningHoursActivity : OpeningHoursBaseActivity(), OpeningHoursView {
    @Inject lateinit var presenter: StoreDetailPresenter
    private lateinit var binding: ErrorPopupBinding
    private val timeAdapter = OpeningHoursAdapter()

    companion object {
        // A null context starts nothing; a null storeId is still stored, and onStart then skips
        // loading.
        fun start(context: Context?, storeId: String?) {
            context?.let {
                val intent = Intent(it, OpeningHoursActivity::class.java)
                intent.putExtra(EXTRA_RETAIL_STORE_ID, storeId)
                it.startActivity(intent)
            }
        }
        private const val EXTRA_RETAIL_STORE_ID = "extra_retail_store_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ErrorPopupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.summaryInclude.toolbarTitle.text = getString(R.string.retail_store_opening_hours)
        setSupportActionBar(binding.summaryInclude.toolbar)

        binding.summaryInclude.button.setOnClickListener { onCloseClicked() }
        addOnBackPressed { onCloseClicked() }

        binding.itemsList.adapter = timeAdapter
    }

    /**
     * Tracking runs on every resume, not only on the first, so returning to this screen counts
     * again.
     */
    override fun onResume() {
        super.onResume()
        presenter.trackOpeningHours()
    }

    override fun onStart() {
        super.onStart()
        presenter.attach()

        // loadStore comes after attach and runs on every start, so coming back to the screen
        // reloads the store.
        intent?.getStringExtra(EXTRA_RETAIL_STORE_ID)?.let { storeId ->
            presenter.loadStore(storeId)
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun showStoreInfo(storeInfo: RetailStoreInfoViewModel) {
        binding.subtitleText.text = storeInfo.streetHouseNumber
        binding.footerText.text = storeInfo.zipCodeCity

        // With no phone number the call button is GONE, so its listener below can't be tapped.
        if (storeInfo.phoneNumber != null) {
            binding.primaryButton.text = storeInfo.phoneNumber
            binding.primaryButton.visibility = View.VISIBLE
        } else {
            binding.primaryButton.visibility = View.GONE
        }

        // The listeners are set again on each showStoreInfo call, so they use the latest store
        // data.
        binding.secondaryButton.setOnClickListener { onDirectionsClicked(storeInfo) }
        binding.primaryButton.setOnClickListener { onCallClicked(storeInfo) }
    }

    override fun showOpeningHours(items: List<OpeningHoursItem>) {
        timeAdapter.submitList(items)
    }

    override fun showNoConnectionError() {
        val message = getString(R.string.network_error_no_internet)
        binding.errorPopup.showError(message)
    }

    override fun showServerError() {
        val message = getString(R.string.network_error_connection_failed)
        binding.errorPopup.showError(message)
    }

    override fun showGenericError() {
        val message = getString(R.string.general_error)
        binding.errorPopup.showError(message)
    }

    /**
     * The toolbar button and the back press both end up here, so either one is tracked before the
     * screen closes.
     */
    private fun onCloseClicked() {
        presenter.trackOpeningHoursBack()
        finish()
    }

    private fun onDirectionsClicked(storeInfo: RetailStoreInfoViewModel) {
        presenter.trackOpeningHoursRoute()
        openDirections(storeInfo.latitude, storeInfo.longitude)
    }

    private fun onCallClicked(storeInfo: RetailStoreInfoViewModel) {
        presenter.trackOpeningHoursCall()
        dialPhone(storeInfo.phoneNumber)
    }
}
