/*
 * Builds RetailStoreInfoTracker objects for the dependency graph. Each request takes an
 * AnalyticsTracker from the wrapped provider and constructs the tracker around it.
 */
package com.norbeto.ui.retailstore.info;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetailStoreInfoTracker_Factory implements Factory<RetailStoreInfoTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public RetailStoreInfoTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public RetailStoreInfoTracker get() {
    // Nothing is cached, so every get() returns a new tracker and asks the analytics provider
    // again.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static RetailStoreInfoTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new RetailStoreInfoTracker_Factory(analyticsTrackerProvider);
  }

  /**
   * Static path that builds a tracker from an analytics tracker the caller already holds, with no
   * provider involved.
   */
  public static RetailStoreInfoTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new RetailStoreInfoTracker(analyticsTracker);
  }
}
