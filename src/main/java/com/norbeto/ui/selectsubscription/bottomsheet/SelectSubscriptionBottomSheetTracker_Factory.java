/*
 * Supplies SelectSubscriptionBottomSheetTracker objects, each built around an AnalyticsTracker
 * drawn from the given Provider.
 */
package com.norbeto.ui.selectsubscription.bottomsheet;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectSubscriptionBottomSheetTracker_Factory implements Factory<SelectSubscriptionBottomSheetTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SelectSubscriptionBottomSheetTracker_Factory(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Each call asks the provider again and constructs a new tracker, so whether the
   * AnalyticsTracker is shared depends on that provider.
   */
  @Override
  public SelectSubscriptionBottomSheetTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static SelectSubscriptionBottomSheetTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SelectSubscriptionBottomSheetTracker_Factory(analyticsTrackerProvider);
  }

  /**
   * Usable without a Provider when the caller already holds an AnalyticsTracker.
   */
  public static SelectSubscriptionBottomSheetTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new SelectSubscriptionBottomSheetTracker(analyticsTracker);
  }
}
