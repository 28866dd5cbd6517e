/*
 * Fills the presenter and redeemVoucherTracker fields of a RedeemVoucherActivity from two
 * providers. injectMembers fetches one value from each provider and passes it to the static
 * setters. Those setters assign the fields directly, so the fields must be visible from this
 * package.
 */
package com.norbeto.presentation.ui.account.subscription.redeemvoucher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemVoucherActivity_MembersInjector implements MembersInjector<RedeemVoucherActivity> {
  private final Provider<RedeemVoucherPresenter> presenterProvider;

  private final Provider<RedeemVoucherTracker> redeemVoucherTrackerProvider;

  public RedeemVoucherActivity_MembersInjector(Provider<RedeemVoucherPresenter> presenterProvider,
      Provider<RedeemVoucherTracker> redeemVoucherTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.redeemVoucherTrackerProvider = redeemVoucherTrackerProvider;
  }

  public static MembersInjector<RedeemVoucherActivity> create(
      Provider<RedeemVoucherPresenter> presenterProvider,
      Provider<RedeemVoucherTracker> redeemVoucherTrackerProvider) {
    return new RedeemVoucherActivity_MembersInjector(presenterProvider, redeemVoucherTrackerProvider);
  }

  @Override
  public void injectMembers(RedeemVoucherActivity instance) {
    // The presenter is set before the tracker, and each value comes from its provider at injection
    // time, not when this injector was created.
    injectPresenter(instance, presenterProvider.get());
    injectRedeemVoucherTracker(instance, redeemVoucherTrackerProvider.get());
  }

  public static void injectPresenter(RedeemVoucherActivity instance,
      RedeemVoucherPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRedeemVoucherTracker(RedeemVoucherActivity instance,
      RedeemVoucherTracker redeemVoucherTracker) {
    instance.redeemVoucherTracker = redeemVoucherTracker;
  }
}
