/*
 * Supplies the voucher screen's error handler by asking RedeemVoucherModule, which needs no other
 * inputs. get() calls the module every time with no caching, and checkNotNullFromProvides throws
 * NullPointerException if the module returns null. DaggerRedeemVoucherComponent wraps this factory
 * in DoubleCheck, so there the handler is built only once.
 */
package com.norbeto.ui.account.subscription.redeemvoucher.di;

import com.norbeto.common.mvp.MvpErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedeemVoucherModule_ProvideErrorHandler$app_prodReleaseFactory implements Factory<MvpErrorHandler> {
  private final RedeemVoucherModule module;

  public RedeemVoucherModule_ProvideErrorHandler$app_prodReleaseFactory(
      RedeemVoucherModule module) {
    this.module = module;
  }

  @Override
  public MvpErrorHandler get() {
    return provideErrorHandler$app_prodRelease(module);
  }

  public static RedeemVoucherModule_ProvideErrorHandler$app_prodReleaseFactory create(
      RedeemVoucherModule module) {
    return new RedeemVoucherModule_ProvideErrorHandler$app_prodReleaseFactory(module);
  }

  public static MvpErrorHandler provideErrorHandler$app_prodRelease(RedeemVoucherModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler$app_prodRelease());
  }
}
