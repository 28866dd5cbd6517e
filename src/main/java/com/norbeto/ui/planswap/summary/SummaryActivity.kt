/*
 * Shows the swap summary and lets the user confirm it. start packs the appointment block, the
 * selected issues and the optional store and location into the intent. setupDependencyInjection
 * reads them back to build the Dagger graph that supplies the presenter and the tracker. Pressing
 * continue disables the button, tracks the click and asks the presenter to submit. The presenter
 * then calls back through the SummaryView methods to show the loader, errors or navigation.
 */
package com.norbeto.ui.planswap.summary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.cardview.widget.CardView

import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.data.Issue
import com.norbeto.data.api.responses.locations.Store
import com.norbeto.data.models.AppointmentBlock
import com.norbeto.data.models.Location
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.home.HomeActivity
import com.norbeto.ui.planswap.confirmation.SwapConfirmationActivity
import com.norbeto.ui.planswap.summary.di.DaggerSummaryComponent
import com.norbeto.ui.planswap.summary.di.SummaryModule
import com.norbeto.ui.swapoverview.SwapOverviewActivity
import com.norbeto.ui.widgets.ErrorPopupView
import com.norbeto.utils.hide
import com.norbeto.utils.show

import javax.inject.Inject

class SummaryActivity : SwapOverviewActivity<SummaryView>(), SummaryView {

    @Inject
    override lateinit var presenter: SummaryPresenter

    @Inject
    lateinit var summaryTracker: SummaryTracker

    override val titleRes: Int = R.string.swap_confirmation_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Button>(R.id.continueButton).setOnClickListener {
            // Disabling the button on tap stops repeated taps from submitting twice. Only the
            // three error callbacks below enable it again, so a successful submit leaves it
            // disabled.
            findViewById<Button>(R.id.continueButton).isEnabled = false
            summaryTracker.trackConfirmSwapClicked()

            presenter.submit()
        }
    }

    override fun onResume() {
        super.onResume()

        // Tracking here counts the screen each time it returns to the foreground, not only when it
        // is created.
        summaryTracker.trackSummaryScreen()
    }

    /**
     * Block and issues are required and throw IllegalStateException if missing. Store and location
     * may be null because start defaults them to null.
     */
    override fun setupDependencyInjection() {
        val block = intent.getParcelableExtra<AppointmentBlock>("EXTRA_APPOINTMENT_BLOCK")
                ?: throw IllegalStateException()

        val selectedIssues = intent.getParcelableArrayListExtra<Issue>("EXTRA_SELECTED_ISSUES")
                ?: throw IllegalStateException()

        val store = intent.getParcelableExtra<Store?>("EXTRA_STORE")
        val location = intent.getParcelableExtra<Location?>("EXTRA_LOCATION")

        // This is where presenter and summaryTracker are injected, so those lateinit fields are
        // usable only after it runs. The module receives this activity as the view.
        DaggerSummaryComponent.builder()
                .applicationComponent(App.get(this).applicationComponent)
                .summaryModule(SummaryModule(this, block, selectedIssues, store, location))
                .baseMenuModule(BaseMenuModule(this))
                .build()
                .inject(this)
    }

    override fun showNoConnectionError() {
        val errorMessage = getString(R.string.network_error_no_internet)
        findViewById<Button>(R.id.continueButton).isEnabled = true
        findViewById<ErrorPopupView>(R.id.confirmStoreAppointmentError).show(errorMessage)
    }

    override fun showServerError() {
        val errorMessage = getString(R.string.network_error_connection_failed)
        findViewById<Button>(R.id.continueButton).isEnabled = true
        findViewById<ErrorPopupView>(R.id.confirmStoreAppointmentError).show(errorMessage)
    }

    override fun showGeneralError() {
        val errorMessage = getString(R.string.general_error)
        findViewById<Button>(R.id.continueButton).isEnabled = true
        findViewById<ErrorPopupView>(R.id.confirmStoreAppointmentError).show(errorMessage)
    }

    override fun navigateToHome() {
        HomeActivity.start(this, true)
        // Finishes this activity and those below it with the same affinity, so going back from
        // home cannot return to the summary flow.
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
        fun start(
                context: Context,
                block: AppointmentBlock,
                selectedIssues: List<Issue>,
                store: Store? = null,
                location: Location? = null) {
            val intent = Intent(context, SummaryActivity::class.java)
            intent.putExtra("EXTRA_APPOINTMENT_BLOCK", block)
            // The issues are copied into an ArrayList because the parcelable list extra requires
            // that type.
            intent.putParcelableArrayListExtra("EXTRA_SELECTED_ISSUES", ArrayList(selectedIssues))
            intent.putExtra("EXTRA_STORE", store)
            intent.putExtra("EXTRA_LOCATION", location)
            context.startActivity(intent)
        }
    }
}
