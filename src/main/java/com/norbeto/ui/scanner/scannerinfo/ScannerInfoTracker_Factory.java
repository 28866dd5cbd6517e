/*
 * Builds ScannerInfoTracker objects from an AnalyticsTracker Provider: get pulls a tracker from
 * that provider on each call and hands it to newInstance, so nothing is cached here.
 */
package com.norbeto.ui.scanner.scannerinfo;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannerInfoTracker_Factory implements Factory<ScannerInfoTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ScannerInfoTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ScannerInfoTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static ScannerInfoTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ScannerInfoTracker_Factory(analyticsTrackerProvider);
  }

  /**
   * Entry point for callers that already hold an AnalyticsTracker and need no Provider.
   */
  public static ScannerInfoTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new ScannerInfoTracker(analyticsTracker);
  }
}
