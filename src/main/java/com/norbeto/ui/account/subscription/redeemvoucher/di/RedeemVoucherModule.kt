/*
 * Supplies the redeem-voucher screen's Dagger bindings. The view passed in at construction is held
 * by the module and handed both to the error handler and to the presenter.
 */
package com.norbeto.ui.account.subscription.redeemvoucher.di

import com.norbeto.common.mvp.MvpErrorHandler
import com.norbeto.data.repositories.VoucherRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.redeemvoucher.RedeemVoucher
import com.norbeto.di.activity.ActivityScope
import com.norbeto.ui.account.subscription.redeemvoucher.RedeemVoucherPresenter
import com.norbeto.ui.account.subscription.redeemvoucher.RedeemVoucherView

import dagger.Module
import dagger.Provides

@Module
class RedeemVoucherModule(private val view: RedeemVoucherView) {

    @ActivityScope
    @Provides
    internal fun provideRedeemVoucher(voucherRepository: VoucherRepository) = RedeemVoucher(voucherRepository)

    @ActivityScope
    @Provides
    internal fun provideErrorHandler() = MvpErrorHandler(view)

    /**
     * Each activity-scoped provider yields one instance per component, so the presenter gets the
     * same RedeemVoucher and MvpErrorHandler as anything else injected in that scope.
     */
    @ActivityScope
    @Provides
    fun providesRedeemVoucherPresenter(
        redeemVoucher: RedeemVoucher,
        getSelectedSubscription: GetSelectedSubscription,
        mvpErrorHandler: MvpErrorHandler
    ) = RedeemVoucherPresenter(view, redeemVoucher, getSelectedSubscription, mvpErrorHandler)
}
