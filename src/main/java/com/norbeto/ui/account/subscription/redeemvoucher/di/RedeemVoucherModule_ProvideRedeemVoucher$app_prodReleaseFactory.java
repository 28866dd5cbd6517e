/*
 * Produces the RedeemVoucher use case by passing a VoucherRepository, taken from its provider, to
 * RedeemVoucherModule. Every get() repeats both steps, so the repository and the use case are
 * fetched again unless the caller caches; DaggerRedeemVoucherComponent does that with DoubleCheck.
 */
package com.norbeto.ui.account.subscription.redeemvoucher.di;

import com.norbeto.data.repositories.VoucherRepository;
import com.norbeto.data.usecases.redeemvoucher.RedeemVoucher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedeemVoucherModule_ProvideRedeemVoucher$app_prodReleaseFactory implements Factory<RedeemVoucher> {
  private final RedeemVoucherModule module;

  private final Provider<VoucherRepository> voucherRepositoryProvider;

  public RedeemVoucherModule_ProvideRedeemVoucher$app_prodReleaseFactory(RedeemVoucherModule module,
      Provider<VoucherRepository> voucherRepositoryProvider) {
    this.module = module;
    this.voucherRepositoryProvider = voucherRepositoryProvider;
  }

  @Override
  public RedeemVoucher get() {
    return provideRedeemVoucher$app_prodRelease(module, voucherRepositoryProvider.get());
  }

  public static RedeemVoucherModule_ProvideRedeemVoucher$app_prodReleaseFactory create(
      RedeemVoucherModule module, Provider<VoucherRepository> voucherRepositoryProvider) {
    return new RedeemVoucherModule_ProvideRedeemVoucher$app_prodReleaseFactory(module, voucherRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can skip the provider. A null result from
   * the module raises NullPointerException here instead of reaching the presenter.
   */
  public static RedeemVoucher provideRedeemVoucher$app_prodRelease(RedeemVoucherModule instance,
      VoucherRepository voucherRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRedeemVoucher$app_prodRelease(voucherRepository));
  }
}
