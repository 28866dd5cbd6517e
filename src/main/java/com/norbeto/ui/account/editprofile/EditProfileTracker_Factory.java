/*
 * Builds an EditProfileTracker around the AnalyticsTracker its provider yields. Each get() asks
 * the provider again and constructs a new tracker, so no instance is shared across calls.
 * newInstance does the same construction with the dependency already in hand.
 */
package com.norbeto.ui.account.editprofile;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileTracker_Factory implements Factory<EditProfileTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public EditProfileTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public EditProfileTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static EditProfileTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new EditProfileTracker_Factory(analyticsTrackerProvider);
  }

  public static EditProfileTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new EditProfileTracker(analyticsTracker);
  }
}
