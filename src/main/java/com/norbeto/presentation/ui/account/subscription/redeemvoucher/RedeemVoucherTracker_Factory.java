/*
 * Creates RedeemVoucherTracker instances for Dagger by wrapping a provider of AnalyticsTracker and
 * passing the value it yields on each get call to the tracker constructor.
 */
package com.norbeto.presentation.ui.account.subscription.redeemvoucher;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemVoucherTracker_Factory implements Factory<RedeemVoucherTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public RedeemVoucherTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public RedeemVoucherTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static RedeemVoucherTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new RedeemVoucherTracker_Factory(analyticsTrackerProvider);
  }

  /**
   * A static constructor route for callers that already hold an AnalyticsTracker.
   */
  public static RedeemVoucherTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new RedeemVoucherTracker(analyticsTracker);
  }
}
