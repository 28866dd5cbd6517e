/*
 * Creates SwapConfirmationTracker instances for Dagger, each wrapping the AnalyticsTracker that
 * its provider returns at that moment.
 */
package com.norbeto.presentation.ui.planswap.confirmation;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwapConfirmationTracker_Factory implements Factory<SwapConfirmationTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SwapConfirmationTracker_Factory(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SwapConfirmationTracker get() {
    // This method caches nothing: every get() call constructs a new tracker, so any sharing has to
    // come from a scope applied around this factory.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static SwapConfirmationTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SwapConfirmationTracker_Factory(analyticsTrackerProvider);
  }

  public static SwapConfirmationTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new SwapConfirmationTracker(analyticsTracker);
  }
}
