/*
 * Shows a booked swap block on the shared swap overview layout and turns its continue button into
 * a cancel button. The block arrives through the intent built by start and is handed to the Dagger
 * module, which fills the presenter and tracker. Cancelling takes two steps: the button calls
 * cancelSwap, then the dialog's positive button calls confirmCancelSwap. The other view methods
 * show the loader or errors, or return to home.
 */
package com.norbeto.ui.home.swapdetail

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.cardview.widget.CardView

import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.home.HomeActivity
import com.norbeto.ui.home.swapdetail.di.DaggerSwapDetailComponent
import com.norbeto.ui.home.swapdetail.di.SwapDetailModule
import com.norbeto.ui.swapoverview.SwapOverviewActivity
import com.norbeto.ui.widgets.ErrorPopupView
import com.norbeto.utils.showDialog

import javax.inject.Inject

class SwapDetailActivity : SwapOverviewActivity<SwapDetailsView>(), SwapDetailsView {
    @Inject
    override lateinit var presenter: SwapDetailsPresenter
    @Inject
    lateinit var swapDetailTracker: SwapDetailTracker

    override val titleRes: Int = R.string.booked_swap_title

    companion object {

        /**
         * Stores the block under the same key that setupDependencyInjection reads back.
         */
        fun start(context: Context, bookedSwapBlock: BookedSwapBlock) {
            val intent = Intent(context, SwapDetailActivity::class.java)
            intent.putExtra("EXTRA_BOOKED_SWAPBLOCK", bookedSwapBlock)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared continue button is relabelled and rewired, and each tap is tracked before
        // cancellation is requested.
        findViewById<Button>(R.id.continueButton).setText(R.string.booked_swap_cancel_button)
        findViewById<Button>(R.id.continueButton).setOnClickListener {
            swapDetailTracker.trackCancelClicked()
            presenter.cancelSwap()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to the screen is counted as another screen
        // view.
        swapDetailTracker.trackSwapDetailScreen()
    }

    override fun setupDependencyInjection() {
        // Without the extra this throws IllegalStateException, so the activity has to be opened
        // through start or an intent carrying that key.
        val bookedSwapBlock = intent.getParcelableExtra<BookedSwapBlock>("EXTRA_BOOKED_SWAPBLOCK") ?: throw IllegalStateException()

        // Injection assigns the lateinit presenter and tracker, and touching either before this
        // completes throws UninitializedPropertyAccessException.
        DaggerSwapDetailComponent.builder()
            .applicationComponent(App[this].applicationComponent)
            .swapDetailModule(SwapDetailModule(this, bookedSwapBlock))
            .baseMenuModule(BaseMenuModule(this))
            .build()
            .inject(this)
    }

    override fun showCancelConfirmationDialog() {
        showDialog(
            getString(R.string.cancel_swap_alert_title),
            getString(R.string.cancel_swap_alert_message),
            positiveBtn = getString(R.string.cancel_swap_alert_confirm_button),
            negativeBtn = getString(R.string.cancel_swap_alert_close_button),
            positiveListener = DialogInterface.OnClickListener { _, _ ->
                swapDetailTracker.trackCancelSwapConfirmClicked()
                // The tap is tracked first, then the presenter performs the confirmed
                // cancellation.
                presenter.confirmCancelSwap()
            },
            negativeListener = DialogInterface.OnClickListener { dialog, _ ->
                swapDetailTracker.trackCancelSwapCancelClicked()
                // Declining only records the choice and closes the dialog, and nothing reaches the
                // presenter.
                dialog.dismiss()
            }
        )
    }

    /**
     * Each error method reuses this popup view and differs only in the message string.
     */
    override fun showCancellationTimeExceeded() {
        findViewById<ErrorPopupView>(R.id.confirmStoreAppointmentError).show(getString(R.string.cancel_swap_error_too_late_message))
    }

    override fun showCancellationFailedDialog() {
        findViewById<ErrorPopupView>(R.id.confirmStoreAppointmentError).show(getString(R.string.cancel_swap_error_message))
    }

    override fun showNoConnectionError() {
        findViewById<ErrorPopupView>(R.id.confirmStoreAppointmentError).show(getString(R.string.network_error_no_internet))
    }

    override fun showServerError() {
        findViewById<ErrorPopupView>(R.id.confirmStoreAppointmentError).show(getString(R.string.network_error_connection_failed))
    }

    override fun showGeneralError() {
        findViewById<ErrorPopupView>(R.id.confirmStoreAppointmentError).show(getString(R.string.general_error))
    }

    override fun navigateToHome() {
        HomeActivity.start(this)
        // Home starts first, then this activity and those below it in the task with the same
        // affinity are finished, which leaves Home on top.
        finishAffinity()
    }

    override fun showLoader() {
        findViewById<CardView>(R.id.loader).visibility = View.VISIBLE
    }

    override fun hideLoader() {
        // GONE also frees the loader's layout space, unlike INVISIBLE.
        findViewById<CardView>(R.id.loader).visibility = View.GONE
    }
}
