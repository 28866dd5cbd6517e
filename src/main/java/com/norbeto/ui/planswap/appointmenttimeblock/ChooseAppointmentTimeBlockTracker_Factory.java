/*
 * Builds ChooseAppointmentTimeBlockTracker objects from an AnalyticsTracker obtained through the
 * stored provider. get() resolves the AnalyticsTracker on every call and hands it to newInstance,
 * which runs the constructor. As a result, each get() yields a new tracker object.
 */
package com.norbeto.ui.planswap.appointmenttimeblock;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseAppointmentTimeBlockTracker_Factory implements Factory<ChooseAppointmentTimeBlockTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ChooseAppointmentTimeBlockTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ChooseAppointmentTimeBlockTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static ChooseAppointmentTimeBlockTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ChooseAppointmentTimeBlockTracker_Factory(analyticsTrackerProvider);
  }

  /**
   * Returns the constructed tracker without a null check, and keeps no state between calls.
   */
  public static ChooseAppointmentTimeBlockTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new ChooseAppointmentTimeBlockTracker(analyticsTracker);
  }
}
