/*
 * Creates SwapDetailTracker instances for Dagger, each wrapping an AnalyticsTracker taken from a
 * provider when get() runs. newInstance builds a tracker from an already resolved
 * AnalyticsTracker, and create wraps a provider in a new factory.
 */
package com.norbeto.ui.home.swapdetail;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwapDetailTracker_Factory implements Factory<SwapDetailTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SwapDetailTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * A new SwapDetailTracker is constructed on every call, and this factory itself caches nothing.
   */
  @Override
  public SwapDetailTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static SwapDetailTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SwapDetailTracker_Factory(analyticsTrackerProvider);
  }

  public static SwapDetailTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new SwapDetailTracker(analyticsTracker);
  }
}
