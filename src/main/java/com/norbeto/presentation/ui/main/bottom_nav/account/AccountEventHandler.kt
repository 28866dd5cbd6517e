package com.norbeto.presentation.ui.main.bottom_nav.account

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

import com.norbeto.common.Events
import com.norbeto.presentation.ui.account.changepassword.ChangePasswordActivity
import com.norbeto.presentation.ui.account.invoice.InvoicesActivity
import com.norbeto.presentation.ui.account.referral.ReferralActivity
import com.norbeto.presentation.ui.account.subscription.redeemvoucher.RedeemVoucherActivity
import com.norbeto.presentation.ui.lost.LostActivity
import com.norbeto.presentation.ui.lost.MissingItem
import com.norbeto.presentation.ui.start.StartActivity
import com.norbeto.utils.openPdf
import com.norbeto.utils.startOpenBrowserIntent

/**
 * Handles one-time [Events] that are sent from the [AccountViewModel].
 * This function acts as a central router for UI-related side effects like navigation and launching other activities.
 *
 * @param context The current Android context, used to start new activities.
 * @param changePasswordLauncher The launcher for the change password activity, as that flow returns a result.
 * @param viewModel The [AccountViewModel] instance, used to trigger further actions if needed.
 * @param events The event object to handle.
 */
suspend fun handleAccountEvent(
    context: Context,
    changePasswordLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    viewModel: AccountViewModel,
    events: Events,
) {
    // Event kinds not listed fall through to the empty else branch and are dropped with no effect.
    // ToChangePayment and ToOpenBrowser share the browser path, each opening its own url, while
    // ToHelp opens nothing here and hands control back to the view model.
    when (events) {
        is Events.ToStartActivity -> StartActivity.startClear(context)
        is Events.ToInvoiceActivity -> InvoicesActivity.start(context)
        is Events.ToChangePayment -> context.startOpenBrowserIntent(events.url)
        is Events.DownloadContract -> context.openPdf(events.file)
        is Events.ToReportDorleNo -> LostActivity.start(context, MissingItem.BIKE)
        is Events.ToReferralAccount -> ReferralActivity.start(context)
        is Events.ToRedeemVoucher -> RedeemVoucherActivity.start(context)
        is Events.ToChangePassword -> {
            // This goes through the launcher rather than a plain start so the activity's result
            // reaches the callback registered with it.
            val changePasswordIntent = Intent(context, ChangePasswordActivity::class.java)
            changePasswordLauncher.launch(changePasswordIntent)
        }
        is Events.ToOpenBrowser -> context.startOpenBrowserIntent(events.url)
        is Events.ToHelp -> viewModel.onNavigateToSupport()
        else -> {}
    }
}
