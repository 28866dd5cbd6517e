/*
 * Builds the voucher screen presenter from three dependencies: the RedeemVoucher use case,
 * GetSelectedSubscription and an error handler. Each get() asks all three providers, in that
 * order, and passes the values to RedeemVoucherModule, and nothing is cached here. If the module
 * returns null, checkNotNullFromProvides throws NullPointerException.
 */
package com.norbeto.ui.account.subscription.redeemvoucher.di;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.redeemvoucher.RedeemVoucher;
import com.norbeto.ui.account.subscription.redeemvoucher.RedeemVoucherPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Stores providers without resolving them. None is called until get(), so constructing the factory
 * never builds the use cases or the error handler.
 */
public final class RedeemVoucherModule_ProvidesRedeemVoucherPresenterFactory implements Factory<RedeemVoucherPresenter> {
  private final RedeemVoucherModule module;

  private final Provider<RedeemVoucher> redeemVoucherProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public RedeemVoucherModule_ProvidesRedeemVoucherPresenterFactory(RedeemVoucherModule module,
      Provider<RedeemVoucher> redeemVoucherProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.module = module;
    this.redeemVoucherProvider = redeemVoucherProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public RedeemVoucherPresenter get() {
    // In DaggerRedeemVoucherComponent all three providers are wrapped in DoubleCheck, so repeated
    // calls here would give the module the same three instances each time.
    return providesRedeemVoucherPresenter(module, redeemVoucherProvider.get(), getSelectedSubscriptionProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static RedeemVoucherModule_ProvidesRedeemVoucherPresenterFactory create(
      RedeemVoucherModule module, Provider<RedeemVoucher> redeemVoucherProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new RedeemVoucherModule_ProvidesRedeemVoucherPresenterFactory(module, redeemVoucherProvider, getSelectedSubscriptionProvider, mvpErrorHandlerProvider);
  }

  /**
   * Static entry point, so a caller that already holds the three dependencies can build a
   * presenter without any providers.
   */
  public static RedeemVoucherPresenter providesRedeemVoucherPresenter(RedeemVoucherModule instance,
      RedeemVoucher redeemVoucher, GetSelectedSubscription getSelectedSubscription,
      MvpErrorHandler mvpErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.providesRedeemVoucherPresenter(redeemVoucher, getSelectedSubscription, mvpErrorHandler));
  }
}
