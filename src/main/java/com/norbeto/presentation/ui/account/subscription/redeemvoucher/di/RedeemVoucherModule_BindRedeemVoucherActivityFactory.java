/*
 * Supplies RedeemVoucherActivity instances to a Dagger graph. Each get() resolves an Activity from
 * its provider, passes it to RedeemVoucherModule.bindRedeemVoucherActivity, and rejects a null
 * result.
 */
package com.norbeto.presentation.ui.account.subscription.redeemvoucher.di;

import android.app.Activity;

import com.norbeto.presentation.ui.account.subscription.redeemvoucher.RedeemVoucherActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedeemVoucherModule_BindRedeemVoucherActivityFactory implements Factory<RedeemVoucherActivity> {
  private final RedeemVoucherModule module;

  private final Provider<Activity> activityProvider;

  public RedeemVoucherModule_BindRedeemVoucherActivityFactory(RedeemVoucherModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RedeemVoucherActivity get() {
    // Nothing is cached here, so every call asks activityProvider again and reaches the module
    // again.
    return bindRedeemVoucherActivity(module, activityProvider.get());
  }

  public static RedeemVoucherModule_BindRedeemVoucherActivityFactory create(
      RedeemVoucherModule module, Provider<Activity> activityProvider) {
    return new RedeemVoucherModule_BindRedeemVoucherActivityFactory(module, activityProvider);
  }

  public static RedeemVoucherActivity bindRedeemVoucherActivity(RedeemVoucherModule instance,
      Activity activity) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null activity from this factory.
    return Preconditions.checkNotNullFromProvides(instance.bindRedeemVoucherActivity(activity));
  }
}
