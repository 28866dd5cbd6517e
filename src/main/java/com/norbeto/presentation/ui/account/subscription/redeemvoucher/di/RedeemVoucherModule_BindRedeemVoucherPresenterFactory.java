/*
 * Builds RedeemVoucherPresenter for Dagger. Each get() resolves the view, the RedeemVoucher use
 * case and the GetSelectedSubscription use case from their providers, then leaves construction to
 * RedeemVoucherModule.bindRedeemVoucherPresenter. The static create and bindRedeemVoucherPresenter
 * methods let a caller build the factory, or a presenter from values already in hand, without an
 * existing factory instance.
 */
package com.norbeto.presentation.ui.account.subscription.redeemvoucher.di;

import com.norbeto.data.usecases.GetSelectedSubscription;
import com.norbeto.data.usecases.redeemvoucher.RedeemVoucher;
import com.norbeto.presentation.ui.account.subscription.redeemvoucher.RedeemVoucherPresenter;
import com.norbeto.presentation.ui.account.subscription.redeemvoucher.RedeemVoucherView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedeemVoucherModule_BindRedeemVoucherPresenterFactory implements Factory<RedeemVoucherPresenter> {
  private final RedeemVoucherModule module;

  private final Provider<RedeemVoucherView> viewProvider;

  private final Provider<RedeemVoucher> redeemVoucherProvider;

  private final Provider<GetSelectedSubscription> getSelectedSubscriptionProvider;

  public RedeemVoucherModule_BindRedeemVoucherPresenterFactory(RedeemVoucherModule module,
      Provider<RedeemVoucherView> viewProvider, Provider<RedeemVoucher> redeemVoucherProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.redeemVoucherProvider = redeemVoucherProvider;
    this.getSelectedSubscriptionProvider = getSelectedSubscriptionProvider;
  }

  @Override
  public RedeemVoucherPresenter get() {
    // The three providers are resolved in the order the module method takes them. The factory
    // keeps no presenter of its own, so every call goes back through the providers and the module.
    return bindRedeemVoucherPresenter(module, viewProvider.get(), redeemVoucherProvider.get(), getSelectedSubscriptionProvider.get());
  }

  public static RedeemVoucherModule_BindRedeemVoucherPresenterFactory create(
      RedeemVoucherModule module, Provider<RedeemVoucherView> viewProvider,
      Provider<RedeemVoucher> redeemVoucherProvider,
      Provider<GetSelectedSubscription> getSelectedSubscriptionProvider) {
    return new RedeemVoucherModule_BindRedeemVoucherPresenterFactory(module, viewProvider, redeemVoucherProvider, getSelectedSubscriptionProvider);
  }

  public static RedeemVoucherPresenter bindRedeemVoucherPresenter(RedeemVoucherModule instance,
      RedeemVoucherView view, RedeemVoucher redeemVoucher,
      GetSelectedSubscription getSelectedSubscription) {
    // A null from the module method becomes a NullPointerException here instead of a null
    // presenter reaching the view.
    return Preconditions.checkNotNullFromProvides(instance.bindRedeemVoucherPresenter(view, redeemVoucher, getSelectedSubscription));
  }
}
