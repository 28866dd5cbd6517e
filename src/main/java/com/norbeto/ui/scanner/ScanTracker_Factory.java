/*
 * Builds a ScanTracker around an AnalyticsTracker taken from the stored provider, and get()
 * creates a new ScanTracker on every call. newInstance lets a caller that already holds a tracker
 * build one without a provider.
 */
package com.norbeto.ui.scanner;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanTracker_Factory implements Factory<ScanTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ScanTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ScanTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static ScanTracker_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ScanTracker_Factory(analyticsTrackerProvider);
  }

  public static ScanTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new ScanTracker(analyticsTracker);
  }
}
