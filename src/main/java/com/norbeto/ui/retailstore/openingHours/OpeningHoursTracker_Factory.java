/*
 * Builds an OpeningHoursTracker around an AnalyticsTracker. get() asks the provider for a tracker
 * and constructs a new OpeningHoursTracker on every call, with no caching.
 */
package com.norbeto.ui.retailstore.openingHours;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpeningHoursTracker_Factory implements Factory<OpeningHoursTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public OpeningHoursTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public OpeningHoursTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static OpeningHoursTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new OpeningHoursTracker_Factory(analyticsTrackerProvider);
  }

  /**
   * Lets a caller that already holds the AnalyticsTracker build the tracker without a provider.
   */
  public static OpeningHoursTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new OpeningHoursTracker(analyticsTracker);
  }
}
