/*
 * Account screen. onCreate builds an AccountComponent and injects the presenter and trackers
 * before the base menu activity sets up, then inflates this layout into the parent view supplied
 * by the base class. Each button logs a tracker event and then forwards the click to the
 * presenter. The presenter answers through the AccountView methods below, which navigate, toggle
 * the loader, show errors or fill the subscription bottom sheet; it is attached in onStart and
 * detached in onStop. Results from the change-password and notification-settings screens come back
 * through launchers registered in onCreate and may show a shared success popup.
 */
package com.norbeto.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.norbeto.databinding.ActivityAccountBinding
import com.squareup.picasso.Picasso
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.ui.account.changepassword.ChangePasswordActivity
import com.norbeto.ui.account.di.AccountModule
import com.norbeto.ui.account.di.DaggerAccountComponent
import com.norbeto.ui.account.editnotificationsettings.EditNotificationSettingsActivity
import com.norbeto.ui.account.invoice.InvoicesActivity
import com.norbeto.ui.account.profile.ProfileActivity
import com.norbeto.ui.account.subscription.redeemvoucher.RedeemVoucherActivity
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.home.HomeActivity
import com.norbeto.ui.selectsubscription.bottomsheet.SelectSubscriptionBottomSheetDialog
import com.norbeto.ui.selectsubscription.bottomsheet.SelectSubscriptionBottomSheetTracker
import com.norbeto.ui.selectsubscription.bottomsheet.adapter.Subscription
import com.norbeto.utils.blockInput
import com.norbeto.utils.hide
import com.norbeto.utils.show
import com.norbeto.utils.startOpenBrowserIntent
import com.norbeto.utils.unblockInput

import javax.inject.Inject

class AccountActivity : BaseMenuActivity(), AccountView {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAccountBinding
    /**
     * These views are looked up by id on first access and then cached. The first access must come
     * after the layout is inflated in onCreate, or the lookup finds nothing.
     */
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val toolbarText by lazy { findViewById<TextView>(R.id.toolbarText) }
    private val toolbarBottomSheetImage by lazy { findViewById<ImageView>(R.id.toolbarBottomSheetImage) }
    private val loader by lazy { findViewById<CardView>(R.id.loader) }

    @Inject
    lateinit var presenter: AccountPresenter

    @Inject
    lateinit var accountTracker: AccountTracker

    @Inject
    lateinit var selectSubscriptionBottomSheetTracker: SelectSubscriptionBottomSheetTracker

    /**
     * Created on first use and then reused for every open. The presenter method references are
     * bound at that moment, so this must not be touched before injection in onCreate.
     */
    private val bottomSheet by lazy {
        SelectSubscriptionBottomSheetDialog(
            selectSubscriptionBottomSheetTracker,
            presenter::onBottomSheetSubscriptionClicked,
            presenter::onBottomSheetAddSubscriptionClicked
        )
    }

    /**
     * Null until onCreate registers them. The navigate methods use safe calls, so a launch before
     * registration silently does nothing.
     */
    private var changePasswordLauncher: ActivityResultLauncher<Intent>? = null
    private var editNotificationSettingsLauncher: ActivityResultLauncher<Intent>? = null

    override fun onStart() {
        super.onStart()
        presenter.onAttach()
    }

    override fun onStop() {
        super.onStop()
        // Dismissed with state loss allowed because super.onStop has already run and the fragment
        // state may already be saved. In that state a plain dismiss would throw
        // IllegalStateException.
        if (bottomSheet.isAdded) bottomSheet.dismissAllowingStateLoss()
        presenter.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val baseMenuModule = BaseMenuModule(this)
        // Injection runs before super.onCreate, so the injected fields are set before the base
        // class's onCreate executes.
        DaggerAccountComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .accountModule(AccountModule(this))
            .baseMenuModule(baseMenuModule)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        // Inflated straight into the parent layout supplied by the base class, with attachToParent
        // set to true.
        binding = ActivityAccountBinding.inflate(layoutInflater, getParentLayoutForViewBinding(), true)
        configureMenu()

        initToolbar()
        initViews()
        // Both launchers are registered here because registerForActivityResult must be called
        // before the activity reaches STARTED; registering later throws.
        handleChangePasswordResult()
        handleEditNotificationSettingsResult()
    }

    override fun onResume() {
        super.onResume()
        accountTracker.trackAccountScreen()
    }

    override fun showSelectedSubscriptionImageUrl(selectedSubscriptionImageUrl: String?) {
        toolbarBottomSheetImage.show()
        // A null URL makes Picasso skip the request and show only the placeholder.
        Picasso.get()
            .load(selectedSubscriptionImageUrl)
            .placeholder(R.drawable.ic_bike_grey_background)
            .into(toolbarBottomSheetImage)
    }

    override fun navigateToChangePassword() {
        val intent = Intent(this, ChangePasswordActivity::class.java)
        // transitionAnimation is passed as the launch options for the change-password screen.
        changePasswordLauncher?.launch(intent, transitionAnimation)
    }

    override fun navigateToProfile() {
        ProfileActivity.start(this)
    }

    override fun navigateToNotificationSettings() {
        val intent = Intent(this, EditNotificationSettingsActivity::class.java)
        editNotificationSettingsLauncher?.launch(intent, transitionAnimation)
    }

    override fun navigateToChangePayment(url: String) {
        startOpenBrowserIntent(url)
    }

    override fun navigateToRedeemVoucher() {
        RedeemVoucherActivity.start(this)
    }

    override fun navigateToInvoices() {
        InvoicesActivity.start(this)
    }

    override fun navigateToHome() {
        HomeActivity.start(this)
        // finishAffinity closes this activity and every activity below it in the task with the
        // same affinity, so Home is left as the only screen of this flow.
        finishAffinity()
    }

    override fun showLoader() {
        // Pairs with hideLoader, which reverses both steps in the same order.
        blockInput()
        loader.show()
    }

    override fun hideLoader() {
        unblockInput()
        loader.hide()
    }

    /**
     * The three error methods differ only in the string shown in the same accountError view.
     */
    override fun showNoConnectionError() {
        val error = getString(R.string.network_error_no_internet)
        binding.accountError.show(error)
    }

    override fun showServerError() {
        val error = getString(R.string.network_error_connection_failed)
        binding.accountError.show(error)
    }

    override fun showGeneralError() {
        val error = getString(R.string.general_error)
        binding.accountError.show(error)
    }

    override fun setSubscriptions(subscriptions: List<Subscription>) {
        bottomSheet.setItems(subscriptions)
    }

    override fun openBottomSheet() {
        // Showing an already added fragment throws IllegalStateException, so repeated taps are
        // ignored while the sheet is up.
        if (!bottomSheet.isAdded) {
            bottomSheet.show(supportFragmentManager, BOTTOM_SHEET_DIALOG_TAG)
        }
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        toolbarText.text = getString(R.string.account_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initViews() {
        // Each listener tracks the event first and then delegates to the presenter, which decides
        // what to show or where to navigate.
        binding.accountProfileBtn.setOnClickListener {
            accountTracker.trackProfileClicked()
            presenter.onProfileClicked()
        }

        binding.accountChangePasswordBtn.setOnClickListener {
            accountTracker.trackChangePasswordClicked()
            presenter.onChangePasswordClicked()
        }

        binding.accountChangePaymentButton.setOnClickListener {
            accountTracker.trackChangePaymentClicked()
            presenter.onChangePaymentClicked()
        }

        binding.accountRedeemVoucherButton.setOnClickListener {
            accountTracker.trackRedeemVoucherClicked()
            presenter.onRedeemVoucherClicked()
        }

        binding.accountInvoicesButton.setOnClickListener {
            accountTracker.trackInvoicesClicked()
            presenter.onInvoicesClicked()
        }

        binding.accountNotificationSettingsBtn.setOnClickListener {
            accountTracker.trackNotificationClicked()
            presenter.onNotificationSettingsClicked()
        }

        toolbarBottomSheetImage.setOnClickListener {
            accountTracker.trackSelectSubscriptionImageClicked()
            presenter.onSelectedSubscriptionImageClicked()
        }
    }

    private fun handleChangePasswordResult() {
        changePasswordLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // A missing result intent or extra counts as false. The popup therefore appears
                // only for RESULT_OK with the extra set to true.
                val showPopup = result.data?.getBooleanExtra(SHOW_PASSWORD_CHANGED_POPUP, false) ?: false
                if (showPopup) {
                    accountTracker.trackChangePasswordSuccess()
                    // Both result handlers reuse accountSuccessPopup, so the text is set each time
                    // before it is shown.
                    binding.accountSuccessPopup.setText(getString(R.string.change_password_success))
                    binding.accountSuccessPopup.show()
                }
            }
        }
    }

    private fun handleEditNotificationSettingsResult() {
        editNotificationSettingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val showPopup = result.data?.getBooleanExtra(SHOW_NOTIFICATION_SETTINGS_CHANGED_POPUP, false) ?: false
                if (showPopup) {
                    accountTracker.trackEditNotificationSettingsSuccess()
                    binding.accountSuccessPopup.setText(getString(R.string.notification_settings_update_success))
                    binding.accountSuccessPopup.show()
                }
            }
        }
    }

    companion object {
        /**
         * Extra keys read by the result callbacks; they are public, so code outside this class can
         * set them.
         */
        const val SHOW_PASSWORD_CHANGED_POPUP = "show_password_changed_popup"
        const val SHOW_NOTIFICATION_SETTINGS_CHANGED_POPUP = "show_notification_settings_changed_popup"
        private const val BOTTOM_SHEET_DIALOG_TAG = "BOTTOM_SHEET_DIALOG_TAG"
        fun startClear(context: Context) {
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing AccountActivity in the task to the front
            // and finishes every activity above it.
            Intent(context, AccountActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .let { context.startActivity(it) }
        }

    }
}
