/*
 * Builds a RedeemVoucherTracker around an AnalyticsTracker taken from a provider. get() caches
 * nothing, so each call asks the provider again and returns a new tracker; newInstance lets a
 * caller pass the analytics tracker in directly.
 */
package com.norbeto.ui.account.subscription.redeemvoucher;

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

  public static RedeemVoucherTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new RedeemVoucherTracker(analyticsTracker);
  }
}
