/*
 * Builds SelectSubscriptionTracker objects from an AnalyticsTracker Provider. Each get pulls a
 * tracker and passes it to newInstance, create wraps a provider, and newInstance serves callers
 * that already hold a tracker.
 */
package com.norbeto.ui.selectsubscription;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectSubscriptionTracker_Factory implements Factory<SelectSubscriptionTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SelectSubscriptionTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Nothing is cached, so each call constructs a new tracker.
   */
  @Override
  public SelectSubscriptionTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static SelectSubscriptionTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SelectSubscriptionTracker_Factory(analyticsTrackerProvider);
  }

  public static SelectSubscriptionTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new SelectSubscriptionTracker(analyticsTracker);
  }
}
