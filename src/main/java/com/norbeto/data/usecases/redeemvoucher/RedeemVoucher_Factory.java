/*
 * Dagger factory that builds a RedeemVoucher. create wraps a VoucherRepository provider, and each
 * get call pulls a repository from that provider and passes it to newInstance, so every get
 * returns a new RedeemVoucher.
 */
package com.norbeto.data.usecases.redeemvoucher;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.norbeto.data.repositories.VoucherRepository;

public final class RedeemVoucher_Factory implements Factory<RedeemVoucher> {
  private final Provider<VoucherRepository> voucherRepositoryProvider;

  public RedeemVoucher_Factory(Provider<VoucherRepository> voucherRepositoryProvider) {
    this.voucherRepositoryProvider = voucherRepositoryProvider;
  }

  @Override
  public RedeemVoucher get() {
    // The provider is read on each call rather than cached here.
    return newInstance(voucherRepositoryProvider.get());
  }

  public static RedeemVoucher_Factory create(Provider<VoucherRepository> voucherRepositoryProvider) {
    return new RedeemVoucher_Factory(voucherRepositoryProvider);
  }

  public static RedeemVoucher newInstance(VoucherRepository voucherRepository) {
    return new RedeemVoucher(voucherRepository);
  }
}
