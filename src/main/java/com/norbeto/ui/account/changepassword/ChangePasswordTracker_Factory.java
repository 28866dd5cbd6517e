/*
 * Produces ChangePasswordTracker instances, each wrapping an AnalyticsTracker obtained from the
 * stored provider.
 */
package com.norbeto.ui.account.changepassword;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordTracker_Factory implements Factory<ChangePasswordTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ChangePasswordTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ChangePasswordTracker get() {
    // There is no caching: every get() builds a new ChangePasswordTracker and asks
    // analyticsTrackerProvider for its dependency again.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static ChangePasswordTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ChangePasswordTracker_Factory(analyticsTrackerProvider);
  }

  /**
   * Direct construction path for callers that already hold an AnalyticsTracker.
   */
  public static ChangePasswordTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new ChangePasswordTracker(analyticsTracker);
  }
}
