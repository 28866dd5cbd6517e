/*
 * Builds a new ChooseStoreTimeBlockTracker on every get(), taking the AnalyticsTracker from its
 * provider at that moment rather than when the factory is constructed.
 */
package com.norbeto.ui.planswap.storetimeblock;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseStoreTimeBlockTracker_Factory implements Factory<ChooseStoreTimeBlockTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ChooseStoreTimeBlockTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ChooseStoreTimeBlockTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static ChooseStoreTimeBlockTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ChooseStoreTimeBlockTracker_Factory(analyticsTrackerProvider);
  }

  /**
   * Direct constructor call with no null check, for callers that already hold an AnalyticsTracker.
   */
  public static ChooseStoreTimeBlockTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new ChooseStoreTimeBlockTracker(analyticsTracker);
  }
}
