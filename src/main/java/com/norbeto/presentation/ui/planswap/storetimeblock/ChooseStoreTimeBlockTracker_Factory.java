/*
 * Produces ChooseStoreTimeBlockTracker instances that wrap an AnalyticsTracker. get() takes the
 * tracker from the provider at call time and hands it to newInstance, which calls the constructor,
 * so each call yields a new object.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock;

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

  public static ChooseStoreTimeBlockTracker newInstance(AnalyticsTracker analyticsTracker) {
    // Static entry point for callers that already hold an AnalyticsTracker and need no provider.
    return new ChooseStoreTimeBlockTracker(analyticsTracker);
  }
}
