/*
 * Factory that builds a SwapConfirmationTracker from an AnalyticsTracker: get() pulls a tracker
 * from the held Provider and passes it to newInstance, so each get() call constructs a new
 * SwapConfirmationTracker with nothing cached here.
 */
package com.norbeto.ui.planswap.confirmation;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwapConfirmationTracker_Factory implements Factory<SwapConfirmationTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SwapConfirmationTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SwapConfirmationTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static SwapConfirmationTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SwapConfirmationTracker_Factory(analyticsTrackerProvider);
  }

  // Static entry point for callers that already hold an AnalyticsTracker and need no Provider.
  public static SwapConfirmationTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new SwapConfirmationTracker(analyticsTracker);
  }
}
