/*
 * Builds SummaryTracker objects: get asks the analytics provider for an AnalyticsTracker and hands
 * it to newInstance, which calls the constructor. Nothing is cached, so every get returns a new
 * tracker.
 */
package com.norbeto.ui.planswap.summary;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummaryTracker_Factory implements Factory<SummaryTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SummaryTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SummaryTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static SummaryTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SummaryTracker_Factory(analyticsTrackerProvider);
  }

  /**
   * Static so a caller that already holds a tracker can skip the provider.
   */
  public static SummaryTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new SummaryTracker(analyticsTracker);
  }
}
