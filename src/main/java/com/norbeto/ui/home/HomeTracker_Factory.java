/*
 * Supplies HomeTracker objects built from an AnalyticsTracker provider. get() asks the provider
 * each time and builds a new tracker with no caching, while newInstance lets a caller that already
 * holds an AnalyticsTracker build one directly.
 */
package com.norbeto.ui.home;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeTracker_Factory implements Factory<HomeTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public HomeTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public HomeTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static HomeTracker_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new HomeTracker_Factory(analyticsTrackerProvider);
  }

  public static HomeTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new HomeTracker(analyticsTracker);
  }
}
