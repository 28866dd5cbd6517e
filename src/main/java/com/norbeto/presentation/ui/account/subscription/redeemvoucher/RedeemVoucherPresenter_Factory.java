/*
 * Constructs RedeemVoucherPresenter for Dagger from providers of the view, the RedeemVoucher use
 * case, the GetSelectedSubscription use case and an MvpErrorHandler. The providers are kept in
 * fields. get pulls a value from each, in that order, and passes them to newInstance, which calls
 * the presenter constructor.
 */
package com.norbeto.presentation.ui.account.subscription.redeemvoucher;

import com.norbeto.common.mvp.MvpErrorHandler;
import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.redeemvoucher.RedeemVoucher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemVoucherPresenter_Factory implements Factory<RedeemVoucherPresenter> {
  /**
   * Because the view also comes from a provider, the presenter gets whatever binding the graph
   * holds for RedeemVoucherView at the moment get runs.
   */
  private final Provider<RedeemVoucherView> viewProvider;

  private final Provider<RedeemVoucher> redeemVoucherProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  private final Provider<MvpErrorHandler> mvpErrorHandlerProvider;

  public RedeemVoucherPresenter_Factory(Provider<RedeemVoucherView> viewProvider,
      Provider<RedeemVoucher> redeemVoucherProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.redeemVoucherProvider = redeemVoucherProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
    this.mvpErrorHandlerProvider = mvpErrorHandlerProvider;
  }

  @Override
  public RedeemVoucherPresenter get() {
    return newInstance(viewProvider.get(), redeemVoucherProvider.get(), getSelectedSubscriptionProvider.get(), mvpErrorHandlerProvider.get());
  }

  public static RedeemVoucherPresenter_Factory create(Provider<RedeemVoucherView> viewProvider,
      Provider<RedeemVoucher> redeemVoucherProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider,
      Provider<MvpErrorHandler> mvpErrorHandlerProvider) {
    return new RedeemVoucherPresenter_Factory(viewProvider, redeemVoucherProvider, getSelectedSubscriptionProvider, mvpErrorHandlerProvider);
  }

  /**
   * A static path for building a presenter from values the caller already holds; the parameter
   * order mirrors the presenter constructor.
   */
  public static RedeemVoucherPresenter newInstance(RedeemVoucherView view,
      RedeemVoucher redeemVoucher, GetSelectedSubscription getSelectedSubscription,
      MvpErrorHandler mvpErrorHandler) {
    return new RedeemVoucherPresenter(view, redeemVoucher, getSelectedSubscription, mvpErrorHandler);
  }
}
