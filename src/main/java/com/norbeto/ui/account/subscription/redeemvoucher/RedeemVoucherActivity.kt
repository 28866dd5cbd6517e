/*
 * Screen where the user types a voucher code and redeems it. The activity builds its Dagger
 * component, inflates its layout into the base menu's parent container, and forwards text changes
 * and button clicks to RedeemVoucherPresenter. The presenter calls back through RedeemVoucherView
 * to toggle the button and to show errors, the loader or a success dialog. The presenter is
 * attached in onStart and detached in onStop, so it drives the view only while the screen is
 * visible.
 */
package com.norbeto.ui.account.subscription.redeemvoucher

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.databinding.ActivityRedeemVoucherBinding
import com.norbeto.ui.account.subscription.redeemvoucher.di.DaggerRedeemVoucherComponent
import com.norbeto.ui.account.subscription.redeemvoucher.di.RedeemVoucherModule
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.presentation.ui.common.LargeSuccessDialog
import com.norbeto.utils.blockInput
import com.norbeto.utils.hide
import com.norbeto.utils.hideKeyboard
import com.norbeto.utils.show
import com.norbeto.utils.unblockInput
import javax.inject.Inject

class RedeemVoucherActivity : BaseMenuActivity(), RedeemVoucherView {

    private lateinit var binding: ActivityRedeemVoucherBinding

    @Inject
    lateinit var presenter: RedeemVoucherPresenter

    @Inject
    lateinit var redeemVoucherTracker: RedeemVoucherTracker

    private var successDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter and tracker are set before the
        // superclass and the steps below use them; the module receives this activity as its view.
        DaggerRedeemVoucherComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .redeemVoucherModule(RedeemVoucherModule(this))
            .baseMenuModule(BaseMenuModule(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        // Passing true attaches the inflated layout to the parent container supplied by
        // BaseMenuActivity, so no setContentView call is made here.
        binding = ActivityRedeemVoucherBinding.inflate(layoutInflater, getParentLayoutForViewBinding(), true)
        configureMenu()
        initToolbar()
        initViews()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.redeemVoucherToolbarLayout.root)
        binding.redeemVoucherToolbarLayout.toolbarTitleTv.text = getString(R.string.redeem_voucher_title)
        binding.redeemVoucherToolbarLayout.root.setNavigationIcon(R.drawable.ic_arrow_left)
        binding.redeemVoucherToolbarLayout.root.setNavigationOnClickListener { finish() }
    }

    private fun initViews() {
        // Each text change updates the presenter's stored code, so a click always redeems the last
        // typed text; the click hides the keyboard and logs the tap before redeeming.
        binding.redeemVoucherInput.onTextChanged(presenter::onVoucherTextChanged)
        binding.redeemVoucherButton.setOnClickListener {
            hideKeyboard()
            redeemVoucherTracker.trackRedeemVoucherClicked()
            presenter.onRedeemVoucherClicked()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onAttach()
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume, so returning from another screen logs it
        // again.
        redeemVoucherTracker.trackRedeemVoucherScreen()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so a dialog left open does not outlive the activity's
        // window.
        successDialog?.dismiss()
        super.onDestroy()
    }

    override fun enableRedeemButton() {
        binding.redeemVoucherButton.isEnabled = true
    }

    override fun disableRedeemButton() {
        binding.redeemVoucherButton.isEnabled = false
    }

    override fun showRedeemVoucherSuccess(formattedAmount: String) {
        val successHeader = getString(R.string.redeem_voucher_success_header)
        val successMessage = getString(R.string.redeem_voucher_success_message_new, formattedAmount)
        // If the icon cannot be loaded, the method returns without showing any success dialog.
        val successIcon = ContextCompat.getDrawable(this, R.drawable.ic_add_voucher_with_border) ?: return
        successDialog = LargeSuccessDialog(this, successIcon, successHeader, successMessage)
        successDialog?.show()
    }

    override fun showInvalidVoucherError() {
        binding.redeemVoucherInput.error = getString(R.string.redeem_voucher_error)
    }

    override fun hideInvalidVoucherError() {
        binding.redeemVoucherInput.error = null
    }

    /**
     * These three errors go to the shared redeemVoucherError view, unlike the invalid-code error,
     * which is set on the input field itself.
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

    override fun showLoader() {
        // Input is blocked while the loader shows and unblocked again in hideLoader; the two calls
        // must stay paired.
        blockInput()
        binding.loaderLayout.loader.show()
    }

    override fun hideLoader() {
        unblockInput()
        binding.loaderLayout.loader.hide()
    }

    companion object {
        /**
         * Starts the screen with a plain intent carrying no extras; the code is typed on the
         * screen itself.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RedeemVoucherActivity::class.java))
        }
    }
}
