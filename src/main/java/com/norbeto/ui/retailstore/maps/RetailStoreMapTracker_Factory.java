/*
 * Dagger factory that builds a RetailStoreMapTracker from an AnalyticsTracker. Each get() asks the
 * held provider for a tracker and passes it to newInstance, so every call creates a new
 * RetailStoreMapTracker.
 */
package com.norbeto.ui.retailstore.maps;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetailStoreMapTracker_Factory implements Factory<RetailStoreMapTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public RetailStoreMapTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public RetailStoreMapTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static RetailStoreMapTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new RetailStoreMapTracker_Factory(analyticsTrackerProvider);
  }

  /**
   * A plain constructor call, with no null check on the tracker.
   */
  public static RetailStoreMapTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new RetailStoreMapTracker(analyticsTracker);
  }
}
