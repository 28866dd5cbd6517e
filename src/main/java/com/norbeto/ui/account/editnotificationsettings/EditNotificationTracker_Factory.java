/*
 * Builds EditNotificationTracker objects for Dagger from an AnalyticsTracker provider.
 */
package com.norbeto.ui.account.editnotificationsettings;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditNotificationTracker_Factory implements Factory<EditNotificationTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public EditNotificationTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public EditNotificationTracker get() {
    // Nothing is cached: each get() asks the provider for a tracker and constructs a new
    // EditNotificationTracker around it.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static EditNotificationTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new EditNotificationTracker_Factory(analyticsTrackerProvider);
  }

  /**
   * This static path lets callers build a tracker from an AnalyticsTracker they already hold,
   * without a factory object.
   */
  public static EditNotificationTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new EditNotificationTracker(analyticsTracker);
  }
}
