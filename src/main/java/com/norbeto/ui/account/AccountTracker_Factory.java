/*
 * Builds an AccountTracker around an AnalyticsTracker drawn from the stored provider.
 */
package com.norbeto.ui.account;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountTracker_Factory implements Factory<AccountTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AccountTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public AccountTracker get() {
    // Each get() asks the provider again and constructs a new AccountTracker, so this factory
    // caches nothing. newInstance lets a caller skip the provider entirely.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static AccountTracker_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AccountTracker_Factory(analyticsTrackerProvider);
  }

  public static AccountTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new AccountTracker(analyticsTracker);
  }
}
