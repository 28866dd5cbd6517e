/*
 * Runs the voucher redemption screen as a passive view. It forwards typed text and button clicks
 * to RedeemVoucherPresenter, and implements RedeemVoucherView so the presenter can toggle the
 * button, show the loader, errors and a success dialog. The presenter is attached in onStart and
 * detached in onStop, so it drives the views only while the screen is visible.
 */
package com.norbeto.presentation.ui.account.subscription.redeemvoucher

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.norbeto.R
import com.norbeto.databinding.ActivityRedeemVoucherBinding
import com.norbeto.presentation.ui.common.LargeSuccessDialog
import com.norbeto.utils.blockInput
import com.norbeto.utils.hideKeyboard
import com.norbeto.utils.unblockInput
import com.norbeto.utils.hide
import com.norbeto.utils.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RedeemVoucherActivity : Hilt_RedeemVoucherActivity(), RedeemVoucherView {
    private lateinit var binding: ActivityRedeemVoucherBinding

    @Inject
    lateinit var presenter: RedeemVoucherPresenter

    @Inject
    lateinit var redeemVoucherTracker: RedeemVoucherTracker

    /**
     * Kept so onDestroy can dismiss it; replaced on each successful redemption.
     */
    private var successDialog: Dialog? = null

    override fun onStart() {
        super.onStart()
        presenter.onAttach()
    }

    /**
     * Runs on every return to the foreground, so the screen event is recorded once per resume
     * rather than once per creation.
     */
    override fun onResume() {
        super.onResume()
        redeemVoucherTracker.trackRedeemVoucherScreen()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    /**
     * Dismissing before super stops a still-showing dialog from outliving the activity's window.
     */
    override fun onDestroy() {
        successDialog?.dismiss()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRedeemVoucherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()
        initViews()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.redeemVoucherToolbarLayout.toolbar)
        binding.redeemVoucherToolbarLayout.toolbarTitleTv.text = getString(R.string.redeem_voucher_title)
        binding.redeemVoucherToolbarLayout.backBtn.setOnClickListener { finish() }
    }

    private fun initViews() {
        // Every edit goes to the presenter, which stores it as the code to redeem, clears the
        // inline error and updates the button.
        binding.redeemVoucherInput.onTextChanged(presenter::onVoucherTextChanged)
        binding.redeemVoucherButton.setOnClickListener {
            hideKeyboard()
            redeemVoucherTracker.trackRedeemVoucherClicked()
            presenter.onRedeemVoucherClicked()
        }
    }

    override fun enableRedeemButton() {
        binding.redeemVoucherButton.isEnabled = true
    }

    override fun disableRedeemButton() {
        binding.redeemVoucherButton.isEnabled = false
    }

    override fun showRedeemVoucherSuccess(formattedAmount: String) {
        // If the icon cannot be loaded, no dialog is shown.
        val icon = ContextCompat.getDrawable(this, R.drawable.ic_add_voucher_with_border) ?: return
        val title = getString(R.string.redeem_voucher_success_header)
        val description = getString(R.string.redeem_voucher_success_message_new, formattedAmount)
        successDialog = LargeSuccessDialog(this, icon, title, description)
        successDialog?.show()
    }

    override fun showInvalidVoucherError() {
        binding.redeemVoucherInput.error = getString(R.string.redeem_voucher_error)
    }

    override fun hideInvalidVoucherError() {
        binding.redeemVoucherInput.error = null
    }

    /**
     * These three belong to the shared error-view contract and write to the same error view,
     * differing only in the message.
     */
    override fun showNoConnectionError() {
        binding.redeemVoucherError.show(getString(R.string.network_error_no_internet))
    }

    override fun showServerError() {
        binding.redeemVoucherError.show(getString(R.string.network_error_connection_failed))
    }

    override fun showGeneralError() {
        binding.redeemVoucherError.show(getString(R.string.general_error))
    }

    /**
     * Input stays blocked until hideLoader, which the presenter calls on both success and failure,
     * so the request cannot be started twice.
     */
    override fun showLoader() {
        blockInput()
        binding.loaderLayout.loader.show()
    }

    override fun hideLoader() {
        unblockInput()
        binding.loaderLayout.loader.hide()
    }

    companion object {
        /**
         * The screen takes no extras, so the class alone is enough to open it.
         */
        fun start(context: Context) {
            val intent = Intent(context, RedeemVoucherActivity::class.java)
            context.startActivity(intent)
        }
    }
}
