/*
 * Builds a ProfileTracker from an AnalyticsTracker. get() makes a new tracker and pulls a fresh
 * value from the provider on every call, while newInstance lets callers build one from a tracker
 * they already hold.
 */
package com.norbeto.ui.account.profile;

import com.norbeto.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileTracker_Factory implements Factory<ProfileTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ProfileTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ProfileTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static ProfileTracker_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ProfileTracker_Factory(analyticsTrackerProvider);
  }

  public static ProfileTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new ProfileTracker(analyticsTracker);
  }
}
