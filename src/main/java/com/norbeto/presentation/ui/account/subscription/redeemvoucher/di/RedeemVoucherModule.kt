/*
 * Dagger module for the redeem-voucher screen. It exposes the injected Activity as
 * RedeemVoucherActivity and builds RedeemVoucherPresenter from the view, the two use cases and an
 * error handler.
 */
package com.norbeto.presentation.ui.account.subscription.redeemvoucher.di

import android.app.Activity
import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.common.mvp.MvpErrorView
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.redeemvoucher.RedeemVoucher
import com.norbeto.presentation.ui.account.subscription.redeemvoucher.RedeemVoucherActivity
import com.norbeto.presentation.ui.account.subscription.redeemvoucher.RedeemVoucherPresenter
import com.norbeto.presentation.ui.account.subscription.redeemvoucher.RedeemVoucherView
import dagger.Module
import dagger.Provides

@Module
class RedeemVoucherModule {

    /**
     * The cast throws ClassCastException if the bound Activity is not a RedeemVoucherActivity, so
     * this module fits only that screen's component.
     */
    @Provides
    fun bindRedeemVoucherActivity(activity: Activity): RedeemVoucherActivity =
        activity as RedeemVoucherActivity

    @Provides
    fun bindRedeemVoucherPresenter(
        view: RedeemVoucherView,
        redeemVoucher: RedeemVoucher,
        getSelectedSubscription: GetSelectedSubscription,
    ): RedeemVoucherPresenter {
        // The same view object is the presenter's view and, cast to MvpErrorView, the error
        // handler's target, so the injected view must implement both interfaces.
        return RedeemVoucherPresenter(
            view,
            redeemVoucher,
            getSelectedSubscription,
            MvpErrorHandler(view as MvpErrorView)
        )
    }
}
