/*
 * Shows the summary of a planned swap before it is submitted. The start method puts the
 * appointment block, the selected issues and an optional store and location into intent extras. In
 * onCreate these extras are copied into the presenter before the click handlers are set up. From
 * then on the presenter drives the screen through the SummaryView callbacks: loader, error popups,
 * flow-specific texts and navigation. The continue button submits, and onResume notifies the
 * presenter.
 */
package com.norbeto.presentation.ui.planswap.summary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.cardview.widget.CardView

import com.norbeto.R
import com.norbeto.presentation.ui.swapoverview.SwapOverviewActivity
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.Location
import com.norbeto.data.models.UiFlowState
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.presentation.ui.planswap.confirmation.SwapConfirmationActivity
import com.norbeto.presentation.ui.widgets.ErrorPopupView
import com.norbeto.utils.backHandler
import com.norbeto.utils.hide
import com.norbeto.utils.show

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SummaryActivity : SwapOverviewActivity<SummaryView>(), SummaryView {

    @Inject
    override lateinit var presenter: SummaryPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before any presenter call, so submit and the back handlers always see the
        // copied extras.
        setupPresenterArgs()

        findViewById<Button>(R.id.continueButton).setOnClickListener {
            // The button is disabled on the first tap so submit cannot run twice. Only the three
            // error methods below turn it back on.
            findViewById<Button>(R.id.continueButton).isEnabled = false
            presenter.submit()
        }

        // System back only notifies the presenter, while the toolbar back set in
        // setupStateSpecificText also finishes the activity.
        this.backHandler {
            presenter.onBackButton()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onActivityResume()
    }

    private fun setupPresenterArgs() {
        // The block and the issues are required: if either extra is missing, creation fails with
        // IllegalStateException.
        presenter.block = intent.getParcelableExtra(EXTRA_APPOINTMENT_BLOCK)
            ?: throw IllegalStateException()
        presenter.selectedIssues = intent.getParcelableArrayListExtra(EXTRA_SELECTED_ISSUES)
            ?: throw IllegalStateException()
        // Store and location may be absent, because start defaults both to null.
        presenter.store = intent.getParcelableExtra(EXTRA_STORE)
        presenter.location = intent.getParcelableExtra(EXTRA_LOCATION)
    }

    override fun showNoConnectionError() {
        val message = getString(R.string.network_error_no_internet)
        findViewById<ErrorPopupView>(R.id.confirmStoreAppointmentError).show(message)
        // The button is turned back on so the user can retry after the failed submit.
        findViewById<Button>(R.id.continueButton).isEnabled = true
    }

    override fun showServerError() {
        val message = getString(R.string.network_error_connection_failed)
        findViewById<ErrorPopupView>(R.id.confirmStoreAppointmentError).show(message)
        findViewById<Button>(R.id.continueButton).isEnabled = true
    }

    override fun showGeneralError() {
        val message = getString(R.string.general_error)
        findViewById<ErrorPopupView>(R.id.confirmStoreAppointmentError).show(message)
        findViewById<Button>(R.id.continueButton).isEnabled = true
    }

    override fun setupStateSpecificText(state: UiFlowState) {
        // The when expressions are exhaustive over UiFlowState, so adding a new state fails to
        // compile until both titles are mapped.
        val screenTitle = when (state) {
            UiFlowState.SCAN_FLOW -> R.string.scan_swap_summary_title
            UiFlowState.DEFAULT_FLOW -> R.string.swap_confirmation_title
        }

        val buttonTitle = when (state) {
            UiFlowState.SCAN_FLOW -> R.string.scan_swap_summary_make_reservation_button
            UiFlowState.DEFAULT_FLOW -> R.string.swap_confirmation_button
        }

        // Toolbar back notifies the presenter and then closes this screen.
        setupToolbar(screenTitle) {
            presenter.onBackButton()
            finish()
        }
        findViewById<Button>(R.id.continueButton).text = getString(buttonTitle)
    }

    override fun navigateToHome() {
        MainActivity.start(this)
        // finishAffinity closes every activity below this one in the task, leaving MainActivity as
        // the only screen.
        finishAffinity()
    }

    override fun navigateToConfirmation() {
        SwapConfirmationActivity.start(this)
    }

    override fun showLoader() {
        findViewById<CardView>(R.id.loader).show()
    }

    override fun hideLoader() {
        findViewById<CardView>(R.id.loader).hide()
    }

    companion object {

        /**
         * These keys pair each putExtra in start with the matching get call in setupPresenterArgs,
         * so both sides must use the same constant.
         */
        private const val EXTRA_APPOINTMENT_BLOCK = "EXTRA_APPOINTMENT_BLOCK"
        private const val EXTRA_SELECTED_ISSUES = "EXTRA_SELECTED_ISSUES"
        private const val EXTRA_STORE = "EXTRA_STORE"
        private const val EXTRA_LOCATION = "EXTRA_LOCATION"

        fun start(
            context: Context,
            block: AppointmentBlock,
            selectedIssues: List<Issue>,
            store: Store? = null,
            location: Location? = null,
        ) {
            val intent = Intent(context, SummaryActivity::class.java)
            intent.putExtra(EXTRA_APPOINTMENT_BLOCK, block)
            // putParcelableArrayListExtra needs an ArrayList, so the list is copied into one, and
            // each Issue must be Parcelable.
            intent.putParcelableArrayListExtra(EXTRA_SELECTED_ISSUES, ArrayList(selectedIssues))
            intent.putExtra(EXTRA_STORE, store)
            intent.putExtra(EXTRA_LOCATION, location)
            context.startActivity(intent)
        }
    }
}
